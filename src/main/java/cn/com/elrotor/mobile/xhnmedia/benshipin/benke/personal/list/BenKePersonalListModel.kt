/*
 * Fetches one page of an account's list from XhnCloudLiveApi and turns it into list view models
 * for its listener. load builds the request from the current page number, the account id and the
 * list type, then subscribes a BaseObserver built on this model. onTransformNetworkData converts a
 * reply, and onFailure passes the error message to loadFail.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.list

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.XhnCloudLiveApi
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKePersonalBean
import cn.com.elrotor.mobile.xhnmedia.live.api.LiveApiInterface
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.utils.NewsListConverterUtil

class BenKePersonalListModel(private val listener: IBaseModelListener<List<BaseViewModel>>, private val accountId: Int, private val listType: Int) : MvvmBaseModel<BenKePersonalBean, List<BaseViewModel>>(true, "", null, false, listener) {

    /**
     * News entries are converted only when the reply's inner data list is non-empty. On a null or
     * empty list, pageResults stays empty and is still passed to notifyResultToListeners, so the
     * listener hears of every reply. Each converted VideoViewModel gets benType 3, and other item
     * types are left as they are.
     */
    override fun onTransformNetworkData(t: BenKePersonalBean, isFromCache: Boolean) {
        val pageResults = ArrayList<BaseViewModel>()
        val newsList = News_list.parseNewsList(t.data?.data)
        if (!t.data?.data.isNullOrEmpty()) {
            pageResults.addAll(NewsListConverterUtil.convertIntoViewModels(newsList, "-1"))
            for (item in pageResults) {
                if (item is VideoViewModel) {
                    item.benType = 3
                }
            }
        }
        notifyResultToListeners(t, pageResults, isFromCache)
    }

    override suspend fun load() {
        val params = HashMap<String, String>()
        // appid is read from string resources through the application instance, which must exist
        // by the time load runs.
        params["appid"] = BaseApplication.INSTANCE!!.resources.getString(R.string.appid)
        params["page"] = pageNumber.toString()
        params["account_id"] = "$accountId"
        params["Arttype"] = "$listType"
        XhnCloudLiveApi.getService(LiveApiInterface::class.java)
                .getBenKePersonalList(params)
                .subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
