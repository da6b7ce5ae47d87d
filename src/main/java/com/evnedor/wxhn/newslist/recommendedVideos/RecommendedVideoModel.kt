/*
 * Loads one page of the cloud platform's recommended videos for a column article and turns each
 * returned news row into a RecommendedVideoData. load builds the query from the constructor's ids
 * and the base model's pageNumber, then subscribes a BaseObserver built with this model. A
 * successful page is mapped in onTransformNetworkData and handed to notifyResultToListeners, and a
 * failure goes to loadFail with its message and code.
 */
package com.evnedor.wxhn.newslist.recommendedVideos

import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi

/**
 * The cloud platform's recommended videos of an article in a column, paged: one
 * RecommendedVideoData per video, tagged with where the article was opened from.
 */
class RecommendedVideoModel(
    listener: IBaseModelListener<List<RecommendedVideoData>>,
    private val classId: String?,
    private val newsId: String?,
    private val from: String?,
) : MvvmBaseModel<RecommendedVideoBean, List<RecommendedVideoData>>(true, null, null, listener = listener) {

    override suspend fun load() {
        val params = ApixhncloudApi.getRequestMap()
        // A null class id, news id or source is sent as an empty parameter; it is never left out
        // of the map.
        params["classid"] = classId ?: ""
        params["id"] = newsId ?: ""
        params["from"] = from ?: ""
        // pageNumber is kept by MvvmBaseModel, so the request asks for whichever page the base
        // model is on.
        params["page"] = pageNumber.toString()
        // The request starts only when it is subscribed; the BaseObserver built from this model
        // receives the result.
        ApixhncloudApi.getService(RecommendedVideoApiInterface::class.java)
            .getCloudRecommendedVideos(params)
            .subscribe(BaseObserver(this, this))
    }

    override fun onTransformNetworkData(t: RecommendedVideoBean, isFromCache: Boolean) {
        // A null data list gives an empty result, not an error; for example, 3 rows give 3 items
        // in the same order.
        val result = t.data.orEmpty().map { news ->
            RecommendedVideoData().apply {
                newsList = news
                // Every item gets the constructor's from as its sourceTag, whatever the row itself
                // says.
                sourceTag = from
                router = BaseRouter().apply {
                    newsId = news.newsID
                    classId = news.classId
                    title = news.title
                    publishTime = news.PublishTime
                }
            }
        }
        // The listeners get the raw bean along with the mapped list.
        notifyResultToListeners(t, result, isFromCache)
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message, e.code)
    }
}
