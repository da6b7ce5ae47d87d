/*
 * Calls refresh() on construction. The constructor properties accountId and type are assigned
 * before the init block, so they are in place for any createModel call that refresh triggers.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel

class BenKePersonalViewModel(private val accountId: Int, private val type: Int) : MvvmBaseViewModel<BaseViewModel>() {
    init {
        refresh()
    }

    override fun createModel() = BenKePersonalModel(this, accountId, type)
}
