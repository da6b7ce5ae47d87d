/*
 * Loads the user's read history page by page from the media platform as a NewsListWithBannerModel
 * with the fixed class id read_history and no list URL or site.
 */
package com.evnedor.wxhn.newslist.basenewslist.models

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import com.evnedor.wxhn.newslist.api.xhnrmt.NewsListModuleXhnRmtApiInterface
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerModel

/**
 * 阅读历史: the news the user read, paged from the media platform's read-history list.
 */
class ReadHistoryForXhnRmt(listener: IBaseModelListener<List<BaseViewModel>>) : NewsListWithBannerModel(listener, null, "read_history", null) {
    /**
     * Unlike the favourites list, the request sends only the page number and no user token.
     */
    override suspend fun load() {
        XhnRmtApi.getService(NewsListModuleXhnRmtApiInterface::class.java).getReadHistoryList(pageNumber.toString())
            .subscribe(BaseObserver(this, this))
    }
}
