/*
 * Loads the message type list from the v2 endpoint, sending the app id and the stored oauth token.
 * BaseObserver subscribes with this model, whose overrides pass a successful bean and its data to
 * the listeners, or a failure's message to loadFail.
 */
package cn.com.elrotor.mobile.xhnmessage.home

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import cn.com.elrotor.mobile.xhnmessage.api.MessageApiInterface

class MessageTypeListModel(
        iBaseModelListener: IBaseModelListener<MessageTypeListBean.Data>
) : MvvmBaseModel<MessageTypeListBean, MessageTypeListBean.Data>(
        false, "message_type_list_model", null, listener = iBaseModelListener
) {

    override fun onTransformNetworkData(t: MessageTypeListBean, isFromCache: Boolean) {
        // Listeners receive t.data as the result; the full bean is passed alongside it.
        notifyResultToListeners(t, t.data, isFromCache)
    }

    override suspend fun load() {
        TuiGuangApi.getService(MessageApiInterface::class.java).getMessageTypeList(
                apiVer = "v2",
                appId = BaseApplication.sAppId,
                oauthToken = SharedPreferencesTools.getUserInfo("oauth_token"),
        ).subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

}
