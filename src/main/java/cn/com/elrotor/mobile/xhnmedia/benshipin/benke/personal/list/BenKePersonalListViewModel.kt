/*
 * Calls refresh() when built. accountId and listType are assigned before the init block runs, so
 * createModel already has them whenever refresh reaches it.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.list

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel

class BenKePersonalListViewModel(private val accountId: Int, private val listType: Int) : MvvmBaseViewModel<BaseViewModel>() {
    init {
        refresh()
    }

    override fun createModel() = BenKePersonalListModel(this, accountId, listType)
}
