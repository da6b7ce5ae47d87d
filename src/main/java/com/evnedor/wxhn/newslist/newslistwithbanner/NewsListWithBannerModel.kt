/*
 * Loads one page of a news list over the network, reshapes it into view models and hands them to
 * the model's listeners. `load` picks one of two endpoints from a boolean resource and sends the
 * paging cursor, and the response comes back through `onTransformNetworkData`. When that resource
 * is set, `onTransformNetworkData` puts the top items first and a single hot-items group right
 * after them, then the regular items. It also stores the menu for `classId` before notifying.
 * `lastTime` is the only state carried between pages: a refresh sets it, and the next non-refresh
 * request sends it.
 */
package com.evnedor.wxhn.newslist.newslistwithbanner

import android.text.TextUtils
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.NewsMenu
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.api.QxrmtApiInterface
import com.evnedor.wxhn.newslist.utils.NewsListConverterUtil
import java.util.ArrayList

open class NewsListWithBannerModel(private val listener: IBaseModelListener<List<BaseViewModel>>,
                                   private val classIds: String?,
                                   private val classId: String?,
                                   private val from: String?) :
        MvvmBaseModel<NewsListBean, List<BaseViewModel>>(true, PREF_KEY_PREFIX + classId + "_classIds:" + classIds + "_from:" + from, null, listener = listener) {
    /**
     * Paging cursor from the last refreshed response. It stays empty until a refresh response
     * carries `lasttime`, and while it is empty no cursor is sent.
     */
    private var lastTime: String = ""

    override suspend fun load() {
        // When `sIsXinhunan` is set, this method starts no request at all.
        if (!BaseApplication.sIsXinhunan) {
            val dingyue_list = if (TextUtils.isEmpty(classId)) null else NewsDBHelper.getDingyueList(classId)
            // The source comes from the stored subscription entry for `classId` when one exists;
            // otherwise `from` is used if it is not empty, else an empty string.
            val newsFrom = dingyue_list?.getFrom()?.toString() ?: if (!TextUtils.isEmpty(from)) {
                from!!
            } else ""
            val benShiPin = BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isBenShiPin)
            return if (benShiPin) {
                // Exactly one of `classIds` or `classId` is sent. For example, `classIds`="" and
                // `classId`="12" sends null and "12", while `classIds`="3,4" sends "3,4" and null.
                ApixhncloudApi.getService(QxrmtApiInterface::class.java).getBenShiPinNewsList(BaseNetworkApi.appId,
                        if (TextUtils.isEmpty(classIds)) null else classIds,
                        if (TextUtils.isEmpty(classIds)) classId else null,
                        pageNumber.toString(),
                        if (TextUtils.isEmpty(lastTime) || isRefresh()) null else lastTime, newsFrom).subscribe(BaseObserver(this, this))
            } else {
                ApixhncloudApi.getService(QxrmtApiInterface::class.java).getNewsList(
                        BaseNetworkApi.appId,
                        if (TextUtils.isEmpty(classIds)) null else classIds,
                        if (TextUtils.isEmpty(classIds)) classId else null,
                        pageNumber.toString(),
                        if (TextUtils.isEmpty(lastTime) || isRefresh()) null else lastTime, newsFrom).subscribe(BaseObserver(this, this))
            }
        }
    }

    /**
     * `lastTime` is updated only on refresh, so a later page never moves the cursor that the
     * following page requests use.
     */
    override fun onTransformNetworkData(t: NewsListBean, isFromCache: Boolean) {
        if (isRefresh())
            t.data?.lasttime?.let {
                lastTime = it
            }
        val list_typical: MutableList<News_list> = News_list.parseNewsList(if (BaseApplication.sIsXinhunan) t.data.value else t.data.data, classId, false)

        if (BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isBenShiPin)) {
            // Top items are flagged with `benType` = 1 and put ahead of the regular items.
            val listTop = News_list.parseNewsList(if (BaseApplication.sIsXinhunan) t.data.value else t.data.top_data, classId, false)
            listTop?.takeIf { it.isNotEmpty() }?.forEach { it.benType = 1 }
            listTop?.let { list_typical.addAll(0, it) }
            //增加热点数据
            if (BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isBenShiPin)) {
                val listHot = News_list.parseNewsList(t.data.hot_data, classId, false)
                listHot?.takeIf { it.isNotEmpty() }?.forEach { it.benType = 1 }
                // Hot items become the `data` of one synthetic item marked `ATLAS_HOT` and are not
                // spread into the list. That item is inserted at `listTop.size`, directly after
                // the top items. With 2 top, 3 hot and 5 regular items, the order is top, top, hot
                // group, then 5 regular.
                listHot?.takeIf { it.isNotEmpty() }?.let { hot ->
                    val top = News_list()
                    top.IsAtlas = NewsListConverterUtil.ATLAS_HOT
                    top.data = ArrayList()
                    top.data.addAll(hot)
                    list_typical.add(listTop!!.size, top)
                }
            }
        }
        // The menu is saved before listeners are notified.
        NewsMenu.saveMenus(t.data.menu, classId)
        notifyResultToListeners(t, NewsListConverterUtil.convertIntoViewModels(list_typical, classId), isFromCache)
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    companion object {
        private const val PREF_KEY_PREFIX = "news90_pref_key_"
    }
}
