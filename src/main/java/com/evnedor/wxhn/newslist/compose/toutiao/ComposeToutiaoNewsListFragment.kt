package com.evnedor.wxhn.newslist.compose.toutiao

import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.evnedor.wxhn.newslist.compose.basenewslist.BaseNewsListFragment
import com.evnedor.wxhn.newslist.compose.newslistwithbanner.ComposeNewsListWithBannerViewModel

/**
 * The headline ("toutiao") channel: in this build a news list like the others, from the plain
 * news-list model.
 */
class ComposeToutiaoNewsListFragment : BaseNewsListFragment<ComposeNewsListWithBannerViewModel>() {
    override fun getFragmentTag(): String = "ComposeToutiaoNewsListFragment"

    override fun createViewModel(): ComposeNewsListWithBannerViewModel =
        ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this, arguments))
            .get(ComposeNewsListWithBannerViewModel::class.java)
}
