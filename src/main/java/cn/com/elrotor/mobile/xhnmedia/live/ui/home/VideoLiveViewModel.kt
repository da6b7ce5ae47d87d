/*
 * Live hub view model. It calls refresh() when built and creates a VideoLiveHomeModel for the
 * module id given to the constructor.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel

class VideoLiveViewModel(private val moduleId: String) : MvvmBaseViewModel<BaseViewModel>() {
    init {
        refresh()
    }

    override fun createModel() = VideoLiveHomeModel(this, moduleId)
}
