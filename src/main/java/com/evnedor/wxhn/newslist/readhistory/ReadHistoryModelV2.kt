/*
 * Reads the reading history from shared preferences as JSON and turns it into view models without
 * any network request. Every path in `load` ends in `onTransformNetworkData`, which passes null as
 * the raw data and the view models, or null, to the listeners.
 */
package com.evnedor.wxhn.newslist.readhistory

import android.text.TextUtils
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.db.tables.News_list
import com.evnedor.wxhn.newslist.utils.NewsListConverterUtil
import com.google.gson.reflect.TypeToken

/**
 * 阅读历史数据使用设备上的本地存储
 */
class ReadHistoryModelV2(private val listener: IBaseModelListener<List<BaseViewModel>>) : MvvmBaseModel<List<BaseViewModel>?, List<BaseViewModel>>(true, null, null, listener = listener) {

    override suspend fun load() {
        // Stored history is read only for the first page. Later pages and empty storage report
        // null, so history never pages.
        if (isRefresh() && !TextUtils.isEmpty(SharedPreferencesTools.getReadHistoryList())) {
            val list = GsonUtils.fromLocalJson<List<News_list>>(SharedPreferencesTools.getReadHistoryList(),
                object : TypeToken<List<News_list>>() {
                }.type)
            // A stored JSON array with no items is reported the same way as missing storage, as
            // null.
            if (list.size == 0) {
                onTransformNetworkData(null, false)
            } else {
                // 阅读历史需要转换成 ViewModel 显示在 UI 上
                onTransformNetworkData(NewsListConverterUtil.convertReadHistoryIntoViewModels(list), false)
            }
        } else {
            onTransformNetworkData(null, false)
        }
    }

    /**
     * Results are only forwarded, with `t` passed on unchanged as the view-model list.
     */
    override fun onTransformNetworkData(t: List<BaseViewModel>?, isFromCache: Boolean) {
        notifyResultToListeners(null, t, isFromCache)
    }

    override fun onFailure(e: ResponseThrowable) {
    }
}
