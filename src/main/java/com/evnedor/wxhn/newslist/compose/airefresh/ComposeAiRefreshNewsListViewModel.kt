package com.evnedor.wxhn.newslist.compose.airefresh

import androidx.lifecycle.SavedStateHandle
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import com.evnedor.wxhn.newslist.compose.newslistwithbanner.ComposeNewsListWithBannerViewModel

/**
 * The recommended channel's list: as a news list with its banner, from the recommended modules.
 */
class ComposeAiRefreshNewsListViewModel(savedStateHandle: SavedStateHandle?) : ComposeNewsListWithBannerViewModel(savedStateHandle) {
    override fun createListModel(): MvvmBaseModel<*, *> = AiRefreshNewsListModel(this, params?.classId)
}
