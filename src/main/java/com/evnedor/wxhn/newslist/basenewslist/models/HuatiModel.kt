/*
 * Loads the news list for one topic (huati) class from the Xhn API and gives it to the listener as
 * view models. load() builds signed request values, starts an Rx request and subscribes a
 * BaseObserver that is given this model. The response is expected in onTransformNetworkData, which
 * parses the data value with mClassId, converts and notifies listeners. Errors reach loadFail
 * through onFailure.
 */
package com.evnedor.wxhn.newslist.basenewslist.models

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnapiApi

import com.evnedor.wxhn.newslist.api.XhnapiInterface
import com.evnedor.wxhn.newslist.utils.NewsListConverterUtil

/**
 * 话题
 */
class HuatiModel(
    private val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>,
    private val mClassId: String
) : MvvmBaseModel<NewsListBean, List<BaseViewModel>>(
    true, null, null, listener = iBaseModelListener
) {
    override fun onTransformNetworkData(
        networkData: NewsListBean,
        isFromCache: Boolean
    ) {
        // This parser overload reads data.value instead of data.data and also takes mClassId and a
        // false flag.
        val ret = NewsListConverterUtil.convertIntoViewModels(
            News_list.parseNewsList(networkData.data?.value, mClassId, false)
        )
        notifyResultToListeners(networkData, ret, isFromCache)
    }

    override suspend fun load() {
        // The map for "huatinew" supplies the deviceid, time and hash query values. Any key
        // missing from the map is sent as null.
        val map = XhnapiApi.getHashMap("huatinew")
        XhnapiApi.getService(XhnapiInterface::class.java)
            .getHuatiNews(
                mClassId,
                pageNumber.toString(),
                map["deviceid"],
                map["time"],
                map["hash"]
            )
            .subscribe(BaseObserver<NewsListBean>(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
