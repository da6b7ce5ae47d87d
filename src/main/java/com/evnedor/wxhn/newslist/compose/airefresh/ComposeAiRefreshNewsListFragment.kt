/*
 * Shows the recommended channel's list in the base news-list fragment. Its view model comes from a
 * SavedStateViewModelFactory built from the fragment's arguments, so those arguments become the
 * defaults of the view model's SavedStateHandle.
 */
package com.evnedor.wxhn.newslist.compose.airefresh

import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.evnedor.wxhn.newslist.compose.basenewslist.BaseNewsListFragment

/**
 * The recommended ("tuijian") channel: its list of recommended modules.
 */
class ComposeAiRefreshNewsListFragment : BaseNewsListFragment<ComposeAiRefreshNewsListViewModel>() {
    override fun getFragmentTag(): String = "ComposeAiRefreshNewsListFragment"

    override fun createViewModel(): ComposeAiRefreshNewsListViewModel =
        ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this, arguments))
            .get(ComposeAiRefreshNewsListViewModel::class.java)
}
