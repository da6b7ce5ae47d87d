package com.evnedor.wxhn.newslist.hot24newslist.apimodel

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerModel

/**
 * 要闻推送: the pushed news, paged from the push list (id names it).
 */
class PushModel(listener: IBaseModelListener<List<BaseViewModel>>, id: String) : NewsListWithBannerModel(listener, null, id, null)
