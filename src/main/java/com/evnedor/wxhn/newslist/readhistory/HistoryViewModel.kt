package com.evnedor.wxhn.newslist.readhistory

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel

/**
 * The read-history screen's list, read from the device by ReadHistoryModelV2.
 */
class HistoryViewModel : MvvmBaseViewModel<BaseViewModel>() {
    override fun createModel(): MvvmBaseModel<*, *> = ReadHistoryModelV2(this)
}
