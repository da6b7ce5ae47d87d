/*
 * Loads one topic's compiled news list from the cloud news service and hands it to the listener as
 * view models. load() starts an Rx request and subscribes a BaseObserver that is given this model.
 * The response is expected to arrive in onTransformNetworkData, which parses the nested data into
 * News_list rows, converts them and notifies listeners. Failures go through onFailure to loadFail.
 */
package com.evnedor.wxhn.newslist.basenewslist.models

import android.text.TextUtils

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi

import com.evnedor.wxhn.newslist.api.QxrmtApiInterface
import com.evnedor.wxhn.newslist.utils.NewsListConverterUtil

/**
 * 编辑
 */
class BenCompilationModel(
    private val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>,
    private val topic_id: String
) : MvvmBaseModel<NewsListBean, List<BaseViewModel>>(
    true, null, null, listener = iBaseModelListener
) {
    override fun onTransformNetworkData(
        networkData: NewsListBean,
        isFromCache: Boolean
    ) {
        // The list sits two levels deep in the bean. If the outer data is null, the safe call
        // passes null to the parser.
        val beans = News_list.parseNewsList(networkData.data?.data)
        notifyResultToListeners(
            networkData,
            NewsListConverterUtil.convertIntoViewModels(beans),
            isFromCache
        )
    }

    override suspend fun load() {
        // An empty or blank-free "" topic_id is sent as null rather than an empty string. No page
        // number is passed, so the request depends only on the app id and the topic.
        ApixhncloudApi.getService(QxrmtApiInterface::class.java)
            .getCompilationNews(
                BaseNetworkApi.appId, if (TextUtils.isEmpty(topic_id)) null else topic_id
            )
            .subscribe(BaseObserver<NewsListBean>(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
