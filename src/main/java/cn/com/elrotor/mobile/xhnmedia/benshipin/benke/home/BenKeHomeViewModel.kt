/*
 * Home feed view model: refresh() runs in the constructor, and createModel supplies a
 * BenKeHomeModel bound to this view model.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel

class BenKeHomeViewModel : MvvmBaseViewModel<BaseViewModel>() {
    init {
        refresh()
    }

    override fun createModel() = BenKeHomeModel(this)
}
