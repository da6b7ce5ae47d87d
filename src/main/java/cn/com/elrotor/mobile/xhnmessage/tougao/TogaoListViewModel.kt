package cn.com.elrotor.mobile.xhnmessage.tougao

import androidx.lifecycle.SavedStateHandle
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel

/**
 * The submissions list of TougaoListActivity; its saved state starts with the launch extras
 * (messageTypeId, needLogin). A list behind the login gate ("needLogin" "1") is loaded by the
 * activity once it has seen a signed-in user, any other at once.
 */
class TogaoListViewModel(savedStateHandle: SavedStateHandle) : MvvmBaseViewModel<BaseViewModel>() {
    private val messageTypeId: String? = savedStateHandle["messageTypeId"]

    init {
        if (savedStateHandle.get<String>("needLogin") != "1") {
            refresh()
        }
    }

    override fun createModel(): MvvmBaseModel<*, *> =
        messageTypeId?.let { TougaoListModel(this, it) } ?: TougaoListModel(this)
}
