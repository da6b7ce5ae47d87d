/*
 * Sends a read-status update for messages. It uses the "v2" version, the app id and the stored
 * oauth_token. updateTagType fills the four request fields and calls refresh(), and load() then
 * sends those fields. The server's BaseBean is passed to listeners unchanged, as both the raw and
 * the transformed result.
 */
package cn.com.elrotor.mobile.xiangwen.utils

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import cn.com.elrotor.mobile.xiangwen.api.MessageApiInterface

/**
 * 根据  类型/阅读状态以及扩展字段， 更新阅读状态
 */
class UpdateMessageTypeReadStatusModel(
    private val listener: IBaseModelListener<BaseBean>
) : MvvmBaseModel<BaseBean, BaseBean>(
    false, null, null, listener = listener
) {

    /**
     * These four fields are shared state between updateTagType and load(), and they must be set
     * before refresh() runs.
     */
    private var messageType: String? = null
    private var readStatus : String? = null
    private var extra : String? = null // 扩展字段
    private var tagTypeId : String? = null

    /**
     * 标签ID  更新阅读状态
     *  @param tagTypeId 标签ID
     */
    fun updateTagType(tagTypeId: String?) {
        // The other fields are set to fixed values here, so tagTypeId is the only caller-supplied
        // value sent.
        this.messageType = "4"
        this.readStatus = null
        this.extra = null
        this.tagTypeId = tagTypeId
        refresh()
    }

    override fun onTransformNetworkData(t: BaseBean, isFromCache: Boolean) {
        // There is no transformation step, so the same bean is passed twice.
        notifyResultToListeners(t, t, isFromCache)
    }

    override suspend fun load() {
        // This model uses TuiGuangApi rather than TsApi, which the other models use.
        TuiGuangApi.getService(MessageApiInterface::class.java)
                .updateMessageReadStatus("v2",
                        BaseApplication.sAppId,
                        SharedPreferencesTools.getUserInfo("oauth_token"),
                    messageType, this.readStatus, this.extra, this.tagTypeId
                ).subscribe(BaseObserver(this, this))
    }

    /**
     * 刷新失败
     */
    override fun onFailure(responseThrowable: ResponseThrowable) {
        loadFail(responseThrowable.message)
    }
}
