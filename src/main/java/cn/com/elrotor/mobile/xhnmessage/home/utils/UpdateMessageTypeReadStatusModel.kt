/*
 * Marks messages as read on the server in one of three scopes, each chosen by a public mark
 * method. A mark method stores the request fields and then calls refresh; load sends those fields
 * to the v2 endpoint, so the fields must be set before refresh runs. Results and failures reach
 * the listener the same way as in the list models.
 */
package cn.com.elrotor.mobile.xhnmessage.home.utils

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import cn.com.elrotor.mobile.xhnmessage.api.MessageApiInterface

class UpdateMessageTypeReadStatusModel(
        iBaseModelListener: IBaseModelListener<BaseBean>
) : MvvmBaseModel<BaseBean, BaseBean>(false, listener = iBaseModelListener) {
    private var updateType: String? = null
    private var typeId: String? = null
    private var messageType: String? = null
    private var tagId: String? = null

    //标记所有消息为已读
    fun markAllRead() {
        // Each mode sets updateType and resets the fields it does not use, so a value left by an
        // earlier call is not sent again. Example: markTypeIdRead("5") followed by markAllRead()
        // sends type "1" with typeId null.
        updateType = "1"
        typeId = null
        messageType = null
        tagId = null
        refresh()
    }

    //通过typeId标记某一类消息集合为已读
    fun markTypeIdRead(typeId: String?) {
        updateType = "2"
        this.typeId = typeId
        messageType = null
        tagId = null
        refresh()
    }

    //更新某种类型消息为已读
    fun markMessageTypeRead(messageType: String?) {
        updateType = "3"
        typeId = null
        this.messageType = messageType
        tagId = null
        refresh()
    }

    override fun onTransformNetworkData(t: BaseBean, isFromCache: Boolean) {
        // The same bean is passed both as the response and as the result.
        notifyResultToListeners(t, t, isFromCache)
    }

    override suspend fun load() {
        TuiGuangApi.getService(MessageApiInterface::class.java).updateMessageTypeReadStatus(
                apiVer = "v2",
                appId = BaseApplication.sAppId,
                oauthToken = SharedPreferencesTools.getUserInfo("oauth_token"),
                updateType,
                typeId,
                messageType,
                tagId,
        ).subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

}
