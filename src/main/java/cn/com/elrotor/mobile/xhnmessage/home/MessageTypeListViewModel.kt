/*
 * Marks a message type's messages read through UpdateMessageTypeReadStatusModel and ignores the
 * result.
 */
package cn.com.elrotor.mobile.xhnmessage.home

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.xhnmessage.home.utils.UpdateMessageTypeReadStatusModel

/**
 * The message types' side of the message screens: marks a type's messages read.
 */
class MessageTypeListViewModel {
    /**
     * One listener serves every call; its empty callbacks mean success and failure both leave no
     * trace, and nothing retries.
     */
    private val readStatusListener = object : IBaseModelListener<BaseBean> {
        override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: BaseBean?, vararg pageResult: PagingResult) {
        }

        override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
        }
    }

    fun updateReadStatus(typeId: String?) {
        // Builds a new model on each call; a null typeId is passed on unchanged.
        UpdateMessageTypeReadStatusModel(readStatusListener).markTypeIdRead(typeId)
    }
}
