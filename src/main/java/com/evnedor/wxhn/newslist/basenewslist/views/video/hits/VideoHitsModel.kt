/*
 * Sends a video play count request and hands the server's reply unchanged to the listener.
 * setParams stores the three values and then calls refresh on the base model. load reads those
 * values and picks one of two services by the global BaseApplication.sIsXinhunan flag. Both calls
 * subscribe with a BaseObserver built from this model, so a success goes through
 * onTransformNetworkData and an error goes through onFailure into loadFail.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.video.hits

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.CgiApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.evnedor.wxhn.newslist.api.QxrmtApiInterface
import com.evnedor.wxhn.newslist.api.XhnapiInterface

class VideoHitsModel(private val iBaseModelListener: IBaseModelListener<BaseBean>) : MvvmBaseModel<BaseBean, BaseBean>(false, null, null, listener = iBaseModelListener) {
    private var newsId: String? = null
    private var from: String? = null
    private var topic: String? = null

    /**
     * All three fields are set before refresh is called, because load reads them from the fields;
     * a null value is later sent as an empty string.
     */
    fun setParams(newsId: String?, from: String?, zt: String?) {
        this.newsId = newsId
        this.from = from
        this.topic = zt
        refresh()
    }

    override fun onTransformNetworkData(t: BaseBean, isFromCache: Boolean) {
        // The same bean is passed as both arguments, so the response reaches listeners with no
        // conversion.
        notifyResultToListeners(t, t, isFromCache)
    }

    override suspend fun load() {
        // With the flag set, id, from and zt all go to the action-based endpoint. Otherwise only
        // newsId is sent, as video_id, and from and topic are dropped.
        if ( BaseApplication.sIsXinhunan){
            val optionsMap = ApixhncloudApi.getRequestMap()
            optionsMap["action"] = "video_play_count"
            optionsMap["id"] = newsId ?: ""
            optionsMap["from"] = from ?: ""
            optionsMap["zt"] = topic ?: ""
            CgiApi.getService(XhnapiInterface::class.java)
                .videoPlayCount(optionsMap)
                .subscribe(BaseObserver(this, this))
        }else{
            val optionsMap = ApixhncloudApi.getRequestMap()
            optionsMap["video_id"] = newsId ?: ""
            ApixhncloudApi.getService(QxrmtApiInterface::class.java)
                .videoHits(optionsMap)
                .subscribe(BaseObserver(this, this))
        }

    }

    /**
     * Only the error message is passed on to loadFail.
     */
    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
