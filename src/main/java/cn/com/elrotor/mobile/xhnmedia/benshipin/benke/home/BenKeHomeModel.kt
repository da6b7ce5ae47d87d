/*
 * Fetches one page of the video home feed and turns the response into the view models the fragment
 * shows. load sends the page number and the appid from resources to getBenKeHome, and BaseObserver
 * routes the result to onTransformNetworkData or onFailure. The transform puts one BenKeRec block
 * first on a refresh, then appends the converted news items. It passes the list on through
 * notifyResultToListeners.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.XhnCloudLiveApi
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeHomeBean
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRec
import cn.com.elrotor.mobile.xhnmedia.live.api.LiveApiInterface
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.utils.NewsListConverterUtil

class BenKeHomeModel(private val listener: IBaseModelListener<List<BaseViewModel>>) :
    MvvmBaseModel<BenKeHomeBean, List<BaseViewModel>>(true, "", null, listener = listener) {

    override fun onTransformNetworkData(t: BenKeHomeBean, isFromCache: Boolean) {
        val list = ArrayList<BaseViewModel>()
        // On later pages the recommendation block is left out, so it is not repeated mid-list. A
        // null or empty media_rec adds no block even on a refresh.
        if (isRefresh() && !t.data.media_rec.isNullOrEmpty()) {
            list.add(BenKeRec(t.data.media_rec))
        }

        if (!t.data.data.isNullOrEmpty()) {
            // Items that the converter returns null for are dropped, so the list can be shorter
            // than t.data.data.
            News_list.parseNewsList(t.data.data).forEach { news ->
                NewsListConverterUtil.convertNewsToViewModel(news, "-1")?.let { list.add(it) }

            }
            list.forEach {
                if (it is VideoViewModel) {
                    // Each VideoViewModel produced for this feed is given benType 4 before the
                    // list is delivered.
                    it.benType = 4
                }
            }
        }
        // This is called even when the list is empty, so listeners still get a response for a page
        // with no items.
        notifyResultToListeners(t, list, isFromCache)
    }

    override suspend fun load() {
        val map = HashMap<String, String>()
        map["page"] = pageNumber.toString()
        // INSTANCE is force-unwrapped, so load throws if the application instance has not been
        // set.
        map["appid"] = BaseApplication.INSTANCE!!.resources.getString(R.string.appid)
        XhnCloudLiveApi.getService(LiveApiInterface::class.java)
            .getBenKeHome(map)
            .subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
