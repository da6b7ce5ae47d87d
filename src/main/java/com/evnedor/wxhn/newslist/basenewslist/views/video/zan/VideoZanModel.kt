/*
 * Sends a like for a news item or a compilation and passes the raw reply to the listener. Each
 * setter stores one id and calls refresh, so setting both ids means two refresh calls. load reads
 * whatever ids are held at that moment. The global flag picks the service: with it set, only
 * newsId is sent, while without it a non-empty compilationId wins over newsId. Replies and errors
 * come back through the BaseObserver into onTransformNetworkData and onFailure.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.video.zan

import android.text.TextUtils
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.evnedor.wxhn.newslist.api.QxrmtApiInterface
import com.evnedor.wxhn.newslist.api.xhnrmt.NewsListModuleXhnRmtApiInterface

class VideoZanModel(private val iBaseModelListener: IBaseModelListener<BaseBean>) : MvvmBaseModel<BaseBean, BaseBean>(false, null, null, listener = iBaseModelListener) {
    private var newsId: String? = null
    private var compilationId: String? = null
    /**
     * Nothing in this class clears compilationId. Once it holds a non-empty value, every later
     * load without the flag likes the compilation, even after setNewsId is called.
     */
    fun setCompilationId(compilationId: String?) {
        this.compilationId = compilationId
        refresh()
    }

    fun setNewsId(newsId: String?) {
        this.newsId = newsId
        refresh()
    }

    override fun onTransformNetworkData(
        t: BaseBean,
        isFromCache: Boolean
    ) {
        // The bean is forwarded as both the raw and the transformed result.
        notifyResultToListeners(t, t, isFromCache)
    }

    override suspend fun load() {
        if (BaseApplication.sIsXinhunan) {
            val map = ApixhncloudApi.getRequestMap()
            map["id"] = newsId ?: ""
            XhnRmtApi.getService(NewsListModuleXhnRmtApiInterface::class.java)
                .videoZan(map)
                .subscribe(
                    BaseObserver(this, this)
                )
        } else {
            // TextUtils.isEmpty treats null and "" alike, so either one falls through to the
            // news-like branch.
            if (!TextUtils.isEmpty(compilationId)) {
                val map = ApixhncloudApi.getRequestMap()
                map["id"] = compilationId ?: ""
                ApixhncloudApi.getService(QxrmtApiInterface::class.java)
                    .compilationZan(map)
                    .subscribe(
                        BaseObserver(this, this)
                    )
            } else {
                val map = ApixhncloudApi.getRequestMap()
                map["id"] = newsId ?: ""
                // The type field is sent only on this news-like request and not on the other two
                // requests.
                map["type"]="8"
                ApixhncloudApi.getService(QxrmtApiInterface::class.java)
                    .newsZan(map)
                    .subscribe(BaseObserver(this, this))
            }

        }

    }

    /**
     * Only the throwable's message reaches loadFail.
     */
    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
