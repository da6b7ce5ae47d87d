package com.evnedor.wxhn.newslist.basenewslist.models

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerModel

/**
 * 我的收藏: the user's favourite news, paged from the favourites list.
 */
class MyFavoriteNewsListForXhnRmt(listener: IBaseModelListener<List<BaseViewModel>>) : NewsListWithBannerModel(listener, null, "my_favorite", null)
