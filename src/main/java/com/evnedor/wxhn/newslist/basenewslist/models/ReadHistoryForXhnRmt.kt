package com.evnedor.wxhn.newslist.basenewslist.models

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerModel

/**
 * 阅读历史: the news the user read, paged from the read-history list.
 */
class ReadHistoryForXhnRmt(listener: IBaseModelListener<List<BaseViewModel>>) : NewsListWithBannerModel(listener, null, "read_history", null)
