/*
 * Loads BenHot24 entries, attaches a converted news view model to each one and gathers them across
 * loads in items. onTransformNetworkData first clears items on a refresh, then copies every entry
 * into a NewsListBean.NewsItem and builds view models with News_list.parseNewsList and
 * NewsListConverterUtil. It assigns those view models back to the entries by index, appends the
 * entries and notifies the listener with the whole gathered list. load sends only the map from
 * ApixhncloudApi.getRequestMap, so no pageNumber goes out with the request.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin

import android.annotation.SuppressLint
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.bean.BenHot24Bean
import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.viewModle.BenHot24ItemViewModel
import cn.com.elrotor.mobile.xhnnews.api.BenShiPinApiInterface
import com.evnedor.wxhn.newslist.utils.NewsListConverterUtil

class BenHot24Model (private val iBaseModelListener: IBaseModelListener<List<BenHot24ItemViewModel>>)
    : MvvmBaseModel<BenHot24Bean, List<BenHot24ItemViewModel>>(true, null, null, listener = iBaseModelListener){

      /**
       * The same list instance goes to every notify call, so a holder of an earlier result sees
       * later clears and appends.
       */
      var items: MutableList<BenHot24ItemViewModel> = mutableListOf()
    override fun onTransformNetworkData(t: BenHot24Bean, isFromCache: Boolean) {
        // Without a refresh, results are appended, cached ones included. Two loads of 10 entries
        // without a refresh leave 20 items.
        if(isRefresh()){items.clear()}
           t.data?.let {
               // Empty data adds nothing, but the current items are still notified.
               if(t.data!!.size >0){
                   val newsItems= mutableListOf<NewsListBean.NewsItem>()
                   for (i in 0 until t.data!!.size){
                       // Each entry is turned into JSON and parsed back as a
                       // NewsListBean.NewsItem.
                       val newsItem = GsonUtils.fromLocalJson(GsonUtils.toJson(t.data!![i]), NewsListBean.NewsItem::class.java);
                        newsItems.add(newsItem)
                    }
                   // Convert the items into news list view models, matched to the entries by index
                   val viewModels:List<BaseViewModel> =NewsListConverterUtil.convertIntoViewModels(News_list.parseNewsList(newsItems ));
                   // viewModels must hold at least as many items as t.data, in the same order, because
                   // entries are matched to it by index.
                   for(i in 0 until t.data!!.size){
                       // A shorter viewModels list throws IndexOutOfBoundsException here, after
                       // earlier entries were assigned but before any are added to items.
                       t.data!![i].baseViewModel = viewModels[i]
                   }
                   // The entries themselves are kept, each carrying its view model, not the view
                   // models alone.
                   items.addAll(t.data!!);}
           }
        notifyResultToListeners(t, items, isFromCache)
    }

    @SuppressLint("CheckResult")
    override suspend fun load() {
        // All request parameters come from this map.
        val map = ApixhncloudApi.getRequestMap()
        ApixhncloudApi.getService(BenShiPinApiInterface::class.java)
                .getBenHot24List(map)
                .subscribe(BaseObserver(this,this))
    }
    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
