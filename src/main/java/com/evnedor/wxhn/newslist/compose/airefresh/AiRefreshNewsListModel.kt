/*
 * Loads one page of the recommended list on each call. load asks the XHN RMT service for the
 * channel's page, passing the current page number and the read article ids joined by commas. A
 * success body goes to onTransformNetworkData, which turns its module list into card view models
 * for the listeners. Each failure kind, and any ResponseThrowable passed to onFailure, ends in
 * loadFail with its message.
 */
package com.evnedor.wxhn.newslist.compose.airefresh

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.network.apiresponse.NetworkResponse
import com.evnedor.wxhn.newslist.airefreshnewslist.AiRefreshBean
import com.evnedor.wxhn.newslist.api.xhnrmt.NewsListModuleXhnRmtApiInterface
import com.evnedor.wxhn.newslist.utils.AiRefreshReadDidUtil
import com.evnedor.wxhn.newslist.utils.XhnRmtNewsListConverterUtil

/**
 * The recommended ("AI refresh") list of a channel: pages of modules, turned into cards. Each
 * request carries the ids of the articles read, which the server keeps as the read history.
 */
class AiRefreshNewsListModel(
    listener: IBaseModelListener<List<BaseViewModel>>,
    private val classId: String?
) : MvvmBaseModel<AiRefreshBean, List<BaseViewModel>>(true, null, null, listener = listener) {

    override suspend fun load() {
        // pageNumber comes from the base model. An empty read-id list is sent as an empty string,
        // and ids a and b are sent as "a,b".
        when (val result = XhnRmtApi.getService(NewsListModuleXhnRmtApiInterface::class.java)
            .getAiRefreshList(classId, pageNumber.toString(), AiRefreshReadDidUtil.getReadIds().joinToString(","))) {
            is NetworkResponse.Success -> onTransformNetworkData(result.body, false)
            is NetworkResponse.ApiError -> loadFail(result.body)
            is NetworkResponse.NetworkError -> loadFail(result.error?.message)
            is NetworkResponse.UnknownError -> loadFail(result.error?.message)
        }
    }

    override fun onTransformNetworkData(t: AiRefreshBean, isFromCache: Boolean) {
        // A null data or list goes to the converter as null, and a null classId as an empty
        // string. The isFromCache flag is passed on, and load always gives false.
        notifyResultToListeners(t, XhnRmtNewsListConverterUtil.convertModules(t.data?.list, classId ?: ""), isFromCache)
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
