/*
 * Loads one page of the user's support list and turns each entry into a SupportViewModel row for
 * the listener. load builds the request from the app id, the current pageNumber and the deviceid,
 * time and hash values from XhnapiApi.getHashMap("comment"), then subscribes a BaseObserver built
 * on this model. onTransformNetworkData maps a bean into rows and hands both the bean and the rows
 * to notifyResultToListeners, while onFailure forwards only the error message to loadFail.
 */
package cn.com.elrotor.mobile.xhnmessage.mysupportlist

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhn.XhnapiApi
import cn.com.elrotor.mobile.xhnmessage.api.XhnapiInterface
import cn.com.elrotor.mobile.xhnmessage.mysupportlist.itemview.SupportViewModel

/**
 * Passes isNeedAutoLoad = false to the base model, so a page is requested only when load is driven
 * from outside this class.
 */
class MySupportListModel(private val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>)
    : MvvmBaseModel<MySupportListBean, List<BaseViewModel>>(true, null, null, listener = iBaseModelListener, isNeedAutoLoad = false) {

    override fun onTransformNetworkData(t: MySupportListBean, isFromCache: Boolean) {
        val list = mutableListOf<BaseViewModel>()
        // A null data or a null list skips the loop, so the listener still gets an empty list
        // rather than nothing.
        t.data?.list?.forEach {
            list.add(SupportViewModel().apply {
                this.picUrl = it.picUrl
                this.title = it.title
                this.id = it.id
                // The raw time is narrowed to Int and formatted without any scaling.
                this.createTime = DateUtil.formatTimestamp(it.time.toInt())
                // Name and role are joined with a full-width colon, so name "A" and role "B" give
                // "A：B".
                this.name = it.name + "：" +it.role
                this.count = it.count
                this.status = it.status
            })
        }
        notifyResultToListeners(t, list, isFromCache)
    }

    override suspend fun load() {
        // Only the deviceid, time and hash keys of the map are sent.
        val map = XhnapiApi.getHashMap("comment")
        XhnRmtApi.getService(XhnapiInterface::class.java)
                .getMySupportList(BaseApplication.sAppId, pageNumber.toString()
                        ,map["deviceid"]
                        ,map["time"]
                        ,map["hash"])
                .subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
