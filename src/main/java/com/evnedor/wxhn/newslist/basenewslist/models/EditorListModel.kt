/*
 * Loads the editor news list from the rmt API and delivers it to the listener as view models.
 * load() calls a suspend endpoint that returns a NetworkResponse instead of throwing. Success goes
 * straight into onTransformNetworkData with isFromCache false, and each error kind goes to
 * loadFail. The transform converts each item, attaches its router and notifies listeners once with
 * the whole page.
 */
package com.evnedor.wxhn.newslist.basenewslist.models

import android.annotation.SuppressLint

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
 * 编辑列表
 */
class EditorListModel(
    private val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>,
) : MvvmBaseModel<XhnRmtNewsListBean, List<BaseViewModel>>(
    true, null, null, listener = iBaseModelListener
) {
    override fun onTransformNetworkData(
        networkData: XhnRmtNewsListBean,
        isFromCache: Boolean
    ) {
        val baseViewModels: ArrayList<BaseViewModel> = arrayListOf()
        // If data or newsList is missing, the loop is skipped and listeners still get notified,
        // with an empty list.
        if (networkData.data != null && networkData.data?.newsList != null) {
            networkData.data!!.newsList!!.forEach { item ->
                XhnRmtNewsListConverterUtil.convertToBaseViewModel(item, "")?.let { viewModel ->
                    viewModel.router = XhnRmtNewsListConverterUtil.getRouter(item)
                    baseViewModels.add(viewModel)
                }
            }
        }
        notifyResultToListeners(
            networkData,
            baseViewModels,
            isFromCache
        )
    }

    @SuppressLint("CheckResult")
    override suspend fun load() {
        // Each call sends the current pageNumber, the current time in milliseconds as a string,
        // and a fixed "1".
        val result = VocRmtApi.getService(NewsListModuleXhnRmtApiInterface::class.java)
            .getEditorList(pageNumber.toString(), System.currentTimeMillis().toString(), "1")
        when (result) {
            is NetworkResponse.ApiError -> {
                // An ApiError carries the parsed error body, so its toString becomes the failure
                // message. The message is null when there is no body.
                loadFail(result.body?.toString())
            }
            is NetworkResponse.NetworkError -> {
                loadFail(result.error?.message)
            }
            is NetworkResponse.Success -> {
                // Results here are always treated as fresh network data, never as cached.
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
