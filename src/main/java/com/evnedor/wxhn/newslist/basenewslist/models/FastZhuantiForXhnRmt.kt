/*
 * Loads one special-topic (zhuanti) list for a class id from the rmt API and turns it into view
 * models. load() calls a suspend endpoint with the app id, the class id and the page number, then
 * branches on the NetworkResponse. Success goes to onTransformNetworkData; each error kind goes to
 * loadFail. On a refresh the transform records lastId. It also pushes the topic header info to
 * XhnRmtNewsListConverterUtil under mClassId before converting the items and notifying listeners.
 */
package com.evnedor.wxhn.newslist.basenewslist.models

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.network.VocRmtApi
import cn.com.elrotor.network.apiresponse.NetworkResponse

import com.evnedor.wxhn.newslist.api.xhnrmt.NewsListModuleXhnRmtApiInterface
import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsListBean
import com.evnedor.wxhn.newslist.utils.XhnRmtNewsListConverterUtil

/**
 * 专题列表
 */
class FastZhuantiForXhnRmt (
    private val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>,
    private val mClassId: String
) : MvvmBaseModel<XhnRmtNewsListBean, List<BaseViewModel>>(
    true, null, null, listener = iBaseModelListener
) {

    /**
     * Holds the server's lastId as text. It is updated only when a refresh response arrives.
     */
    private var lastId = ""

    override fun onTransformNetworkData(
        networkData: XhnRmtNewsListBean,
        isFromCache: Boolean
    ) {
        // Later pages leave lastId unchanged, so it keeps the value from the first page. If the
        // response has no lastId, Kotlin's toString on null stores the text "null".
        if (isRefresh()) {
            lastId = networkData?.data?.lastId.toString()
        }
        // The topic info is saved under mClassId before the list is converted.
        XhnRmtNewsListConverterUtil.updateZhuantiInfo(networkData!!.data!!.zhuantiInfo, mClassId)

        val baseViewModels: ArrayList<BaseViewModel> = arrayListOf()
        networkData.data?.newsList?.forEach {
            // The first also attaches the item's router. The second adds the same view model to
            // the result. Items the converter maps to null skip both steps.
            XhnRmtNewsListConverterUtil.convertToBaseViewModel(it, mClassId)?.also { baseViewModel ->
                baseViewModel.router =
                    XhnRmtNewsListConverterUtil.getRouter(
                        it
                    )
            }?.also {
                baseViewModels.add(
                    it
                )
            }
        }
        notifyResultToListeners(
            networkData,
            baseViewModels,
            isFromCache
        )
    }

    override suspend fun load() {
        // Only the page number changes between calls; the app id and mClassId stay fixed for this
        // model.
        val result = VocRmtApi
            .getService(NewsListModuleXhnRmtApiInterface::class.java)
            .getZhuantiList(
                BaseApplication.sAppId,
                mClassId,
                pageNumber.toString(),
            )
        when (result) {
            is NetworkResponse.ApiError -> {
                loadFail(result.body?.toString())
            }
            is NetworkResponse.NetworkError -> {
                loadFail(result.error?.message)
            }
            is NetworkResponse.Success -> {
                onTransformNetworkData(result.body, false)
            }
            is NetworkResponse.UnknownError -> {
                loadFail(result.error?.message)
            }
        }
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
