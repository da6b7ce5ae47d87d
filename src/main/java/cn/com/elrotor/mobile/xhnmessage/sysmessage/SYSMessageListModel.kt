/*
 * Loads a page of system messages, maps each into a SYSMessageViewModel and keeps the newest
 * message time in shared preferences. load sends "v2", the app id, the stored oauth_token, "5" and
 * the current pageNumber, and subscribes a BaseObserver built on this model.
 * onTransformNetworkData copies fields and compares each createTime with the stored value. If any
 * item raised the stored value, it posts one MessageRefreshEvent on RxBus and then notifies the
 * listener. Failures pass only the message to loadFail.
 */
package cn.com.elrotor.mobile.xhnmessage.sysmessage

import android.annotation.SuppressLint
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.message.MessageRefreshEvent
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import cn.com.elrotor.mobile.xhnmessage.api.MessageApiInterface
import cn.com.elrotor.mobile.xhnmessage.sysmessage.itemview.SYSMessageViewModel

class SYSMessageListModel(private val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>)
    : MvvmBaseModel<SYSMessageListBean, List<BaseViewModel>>(true, null, null, listener = iBaseModelListener) {

    override fun onTransformNetworkData(t: SYSMessageListBean, isFromCache: Boolean) {
        val list = mutableListOf<BaseViewModel>()
        // Collected over the whole page so that many newer items still lead to a single event.
        var hasNewer = false
        t.data?.forEach { sysMessage ->
            list.add(SYSMessageViewModel().apply {
                this.messageId = sysMessage.messageId
                this.messageTypeId = sysMessage.messageTypeId
                this.tagTypeId = sysMessage.tagTypeId
                // Keeps the newest message time stored. Each item newer than the stored value
                // updates it; one refresh event follows the page. This also runs for cached results.
                if (SharedPreferencesTools.getLastSysMessageTime() < sysMessage.createTime) {
                    SharedPreferencesTools.setLastSysMessageTime(sysMessage.createTime)
                    hasNewer = true
                }
                // The stored time keeps the raw value, but the displayed time is divided by 1000
                // first, so 5000 is formatted as 5 and 1999 as 1.
                this.createTime = DateUtil.formatDateTime(sysMessage.createTime / 1000)
                this.appParam = sysMessage.appParam
                this.flag = sysMessage.flag
                this.messageContent = sysMessage.messageContent
                this.messagePic = sysMessage.messagePic
                this.title = sysMessage.title
                this.messageTypeName = sysMessage.messageTypeName
                this.jumpUrl = sysMessage.jumpUrl
            })
        }
        // Posted before the listener is notified, so event subscribers see the refresh ahead of
        // the new rows.
        if (hasNewer) {
            RxBus.getInstance().post(MessageRefreshEvent())
        }
        notifyResultToListeners(t, list, isFromCache)
    }

    /**
     * CheckResult is suppressed because the value returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    override suspend fun load() {
        // Here the fourth argument is fixed at "5", whereas TougaoListModel sends its
        // messageTypeId in that position of getMessageList.
        TuiGuangApi.getService(MessageApiInterface::class.java)
                .getSysMessageList("v2", BaseApplication.sAppId, SharedPreferencesTools.getUserInfo("oauth_token"), "5", pageNumber)
                .subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
