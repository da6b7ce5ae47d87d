/*
 * Loads one page of an article's recommended videos from the media platform with a suspend
 * Retrofit call and reduces that page to at most one RecommendedVideoData. load dispatches on the
 * kind of NetworkResponse. A success is transformed right here with isFromCache false, and every
 * error kind goes to loadFail. The transform converts each listed item to a card, drops the items
 * the converter rejects, and wraps the rest together with the page's parent item.
 */
package com.evnedor.wxhn.newslist.recommendedVideos

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.network.VocRmtApi
import cn.com.elrotor.network.apiresponse.NetworkResponse
import com.evnedor.wxhn.newslist.utils.XhnRmtNewsListConverterUtil

/**
 * The media platform's recommended videos of an article, paged: each page gives one
 * RecommendedVideoData whose children are the page's videos; the first page's also holds the
 * article's own video as its parent.
 */
class RecommendedVideoModelForXhnRmt(
    listener: IBaseModelListener<List<@JvmWildcard BaseViewModel>>,
    private val newsId: String?,
) : MvvmBaseModel<RecommendedVideoBeanForXhnRmt, List<BaseViewModel>>(true, null, null, listener = listener) {

    /**
     * The request carries the article id, the app id from BaseApplication.sAppId, and the base
     * model's current pageNumber as a string.
     */
    override suspend fun load() {
        val response = VocRmtApi.getService(RecommendedVideoApiInterface::class.java)
            .getRecommendedVideos(newsId, BaseApplication.sAppId, pageNumber.toString())
        // An ApiError passes the server's body and code to loadFail, while network and unknown
        // errors pass only their exception message, which may be null, and no code.
        when (response) {
            is NetworkResponse.Success -> onTransformNetworkData(response.body, false)
            is NetworkResponse.ApiError -> loadFail(response.body, response.code)
            is NetworkResponse.NetworkError -> loadFail(response.error?.message)
            is NetworkResponse.UnknownError -> loadFail(response.error?.message)
        }
    }

    override fun onTransformNetworkData(t: RecommendedVideoBeanForXhnRmt, isFromCache: Boolean) {
        // convertToViewModel returns null for an item without a tid, so mapNotNull drops it; for
        // example, 5 items with one lacking a tid give 4 children. The empty class id means no
        // column is attached.
        val videos = t.data?.list.orEmpty().mapNotNull { XhnRmtNewsListConverterUtil.convertToViewModel(it, "") }
        val result = ArrayList<BaseViewModel>()
        // An empty page gives an empty result, which ends the paging.
        if (videos.isNotEmpty()) {
            result.add(RecommendedVideoData().apply {
                // If the response has no parent, newsItem and parentViewModel keep their defaults.
                t.data?.parent?.let { parent ->
                    newsItem = parent
                    parentViewModel = XhnRmtNewsListConverterUtil.convertToViewModel(parent, "")
                }
                children.addAll(videos)
                // Here sourceTag is the article's id, not a source string as in the cloud model.
                sourceTag = newsId
            })
        }
        notifyResultToListeners(t, result, isFromCache)
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message, e.code)
    }
}
