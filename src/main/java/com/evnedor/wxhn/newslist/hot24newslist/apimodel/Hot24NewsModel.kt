/*
 * Requests one page from news/hot24 and turns its items into row view models. load() starts the
 * request with a BaseObserver built from this model. onTransformNetworkData maps each item to a
 * row chosen by its type and passes the rows on in response order. onFailure forwards the error
 * message to loadFail.
 */
package com.evnedor.wxhn.newslist.hot24newslist.apimodel

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews.Hot24BigPicViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews.Hot24NewsNormalViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews.Hot24NewsViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews.Hot24VideoViewModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 24小时热闻: the hot news of the last day, paged, each row in its time group (groupTag); the
 * located city's rows (isCity) come first.
 */
class Hot24NewsModel(listener: IBaseModelListener<List<BaseViewModel>>, private val hot24Id: String?) :
    MvvmBaseModel<Hot24NewsModel.Hot24Bean, List<BaseViewModel>>(true, null, null, listener = listener) {

    /**
     * Response body; data and list may be absent, and the transform treats that as an empty page.
     */
    class Hot24Bean : BaseBean() {
        var data: Data? = null

        class Data {
            var list: List<Item>? = null
        }

        class Item {
            var id: String? = null
            var title: String? = null
            var source: String? = null
            var pic: String? = null
            /** "video", "bigpic" or a plain row. */
            var type: String? = null
            var groupTag: String? = null
            /**
             * Int flag: only the value 1 marks a city row.
             */
            var isCity = 0
            var publishTime = 0L
        }
    }

    interface Hot24ApiInterface {
        /**
         * The path is relative to the service's base URL. Retrofit leaves out any query parameter
         * whose value is null, such as a null hot24Id.
         */
        @GET("news/hot24")
        fun getHot24News(@Query("appid") appId: String?, @Query("hot24Id") hot24Id: String?, @Query("page") page: String): Observable<Hot24Bean>
    }

    /**
     * Only starts the subscription; results arrive through the BaseObserver. The page parameter is
     * pageNumber as a decimal string, so 2 becomes "2".
     */
    override suspend fun load() {
        ApixhncloudApi.getService(Hot24ApiInterface::class.java)
            .getHot24News(BaseNetworkApi.appId, hot24Id, pageNumber.toString())
            .subscribe(BaseObserver(this, this))
    }

    override fun onTransformNetworkData(t: Hot24Bean, isFromCache: Boolean) {
        // A null data or list gives an empty row list, which is still passed on. Type "video" or
        // "bigpic" picks a dedicated row class; null or any other type gives the normal row.
        val rows = t.data?.list.orEmpty().map { item ->
            val row: Hot24NewsViewModel = when (item.type) {
                "video" -> Hot24VideoViewModel()
                "bigpic" -> Hot24BigPicViewModel()
                else -> Hot24NewsNormalViewModel()
            }
            row.title = item.title
            row.source = item.source
            row.pic = item.pic
            row.groupTag = item.groupTag
            // Example: isCity 1 gives true, while 0 or 2 gives false.
            row.isTopCityView = item.isCity == 1
            row.router = BaseRouter().apply {
                newsId = item.id
                title = item.title
                publishTime = item.publishTime
            }
            row
        }
        // Sends the raw bean, the mapped rows and the cache flag together.
        notifyResultToListeners(t, rows, isFromCache)
    }

    override fun onFailure(e: ResponseThrowable) {
        // The message may be null.
        loadFail(e.message)
    }
}
