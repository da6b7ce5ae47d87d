/*
 * Loads the signed-in user's favourites page by page from the media platform as a
 * NewsListWithBannerModel with the fixed class id my_favorite and no list URL or site.
 */
package com.evnedor.wxhn.newslist.basenewslist.models

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import com.evnedor.wxhn.newslist.api.xhnrmt.NewsListModuleXhnRmtApiInterface
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerModel

/**
 * 我的收藏: the signed-in user's favourite news, paged from the media platform's favourites list.
 */
class MyFavoriteNewsListForXhnRmt(listener: IBaseModelListener<List<BaseViewModel>>) : NewsListWithBannerModel(listener, null, "my_favorite", null) {
    /**
     * Each call asks for the page in pageNumber with the oauth_token stored in the user info, and
     * subscribes an observer built on this model for the answer.
     */
    override suspend fun load() {
        XhnRmtApi.getService(NewsListModuleXhnRmtApiInterface::class.java)
            .getStoreList(SharedPreferencesTools.getUserInfo("oauth_token"), pageNumber.toString())
            .subscribe(BaseObserver(this, this))
    }
}
