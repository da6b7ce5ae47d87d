/*
 * Shows a channel's news list with its banner in the base news-list fragment. The view model comes
 * from a SavedStateViewModelFactory fed with the fragment's arguments, and getFragmentTag returns
 * the class name as a fixed string.
 */
package com.evnedor.wxhn.newslist.compose.newslistwithbanner

import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.evnedor.wxhn.newslist.compose.basenewslist.BaseNewsListFragment

/**
 * A channel's news list with its banner.
 */
class ComposeNewsListWithBannerFragment : BaseNewsListFragment<ComposeNewsListWithBannerViewModel>() {
    override fun getFragmentTag(): String = "ComposeNewsListWithBannerFragment"

    override fun createViewModel(): ComposeNewsListWithBannerViewModel =
        ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this, arguments))
            .get(ComposeNewsListWithBannerViewModel::class.java)
}
