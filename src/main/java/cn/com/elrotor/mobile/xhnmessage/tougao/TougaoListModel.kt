/*
 * Loads a page of messages of one type and maps each into a TougaoViewModel row. load sends "v2",
 * the app id, the stored oauth_token, this model's messageTypeId and the current pageNumber
 * through getMessageList, and subscribes a BaseObserver built on this model.
 * onTransformNetworkData copies the fields and notifies the listener with the bean and the rows,
 * and onFailure forwards the error message to loadFail.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao

import android.annotation.SuppressLint
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import cn.com.elrotor.mobile.xhnmessage.api.MessageApiInterface
import cn.com.elrotor.mobile.xhnmessage.tougao.itemview.TougaoViewModel

/**
 * messageTypeId is fixed per instance and defaults to "4", so a list of another type needs its own
 * model. isNeedAutoLoad is false, so loading waits for an outside call.
 */
class TougaoListModel(private val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>,
                      private val messageTypeId: String = "4"
)
    : MvvmBaseModel<TougaoListBean, List<BaseViewModel>>(true, null, null, listener = iBaseModelListener, isNeedAutoLoad = false) {

    override fun onTransformNetworkData(t: TougaoListBean, isFromCache: Boolean) {
        val list = mutableListOf<BaseViewModel>()
        // Null data gives an empty list, which is still sent to the listener.
        t.data?.forEach {
            list.add(TougaoViewModel().apply {
                this.messageId = it.messageId
                this.messageTypeId = it.messageTypeId
                this.tagTypeId = it.tagTypeId
                // createTime is divided by 1000 before formatting, so 5000 becomes 5.
                this.createTime = DateUtil.formatTimestamp(it.createTime / 1000)
                this.appParam = it.appParam
                this.flag = it.flag
                this.messageContent = it.messageContent
                // Unlike SYSMessageListModel, this mapping also copies status.
                this.status = it.status
                this.messagePic = it.messagePic
                this.title = it.title
                this.messageTypeName = it.messageTypeName
                this.jumpUrl = it.jumpUrl
            })
        }
        notifyResultToListeners(t, list, isFromCache)
    }

    /**
     * CheckResult is suppressed because the value returned by subscribe is dropped.
     */
    @SuppressLint("CheckResult")
    override suspend fun load() {
        TuiGuangApi.getService(MessageApiInterface::class.java)
                .getMessageList("v2", BaseApplication.sAppId, SharedPreferencesTools.getUserInfo("oauth_token"), messageTypeId, pageNumber)
                .subscribe(BaseObserver(this, this))
    }
    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
