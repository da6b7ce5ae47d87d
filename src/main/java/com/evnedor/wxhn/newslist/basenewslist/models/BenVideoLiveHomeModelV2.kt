/*
 * Fetches the video and live news list page by page and turns it into view models for the
 * listener. It reuses NewsListWithBannerModel, passing empty strings for two constructor values
 * plus the source tag mFrom, but overrides both loading and transformation. load() issues an Rx
 * request for the current pageNumber with a fixed page size of 10. The BaseObserver it subscribes
 * is given this model, so the response is expected in onTransformNetworkData, which parses,
 * converts and notifies listeners.
 */
package com.evnedor.wxhn.newslist.basenewslist.models

import android.annotation.SuppressLint
import android.text.TextUtils

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi

import com.evnedor.wxhn.newslist.api.QxrmtApiInterface
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerModel
import com.evnedor.wxhn.newslist.utils.NewsListConverterUtil

/**
 * 视频直播
 */
class BenVideoLiveHomeModelV2(
    iBaseModelListener: IBaseModelListener<List<BaseViewModel>>,
    mFrom: String
) : NewsListWithBannerModel(
    iBaseModelListener,
    "",
    "",
    mFrom
) {
    /**
     * Only one of the two topic ids is ever sent: topicId when it is non-empty, otherwise
     * topicIdTwo.
     */
    private var topicId: String? = null
    private var topicIdTwo: String? = null
    /**
     * Keeps the constructor's mFrom so load() can pass it as the source argument.
     */
    private val from2 = mFrom
    private val searchKey = ""

    override fun onTransformNetworkData(
        networkData: NewsListBean,
        isFromCache: Boolean
    ) {
        val ret = NewsListConverterUtil.convertIntoViewModels(
            News_list.parseNewsList(networkData.data?.data)
        )
        notifyResultToListeners(networkData, ret, isFromCache)
    }

    @SuppressLint("CheckResult")
    override suspend fun load() {
        // The argument order matters. Example: with topicId null, the second argument is null and
        // the third is topicIdTwo. Because searchKey is empty, the search argument is null on both
        // refresh and later pages.
        ApixhncloudApi.getService(QxrmtApiInterface::class.java)
            .getVideoLiveNews(
                BaseNetworkApi.appId, if (TextUtils.isEmpty(topicId)) null else topicId,
                if (TextUtils.isEmpty(topicId)) topicIdTwo else null, pageNumber.toString(), if (TextUtils.isEmpty(searchKey) || isRefresh()) null else searchKey, from2, "10"
            )
            .subscribe(BaseObserver<NewsListBean>(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
