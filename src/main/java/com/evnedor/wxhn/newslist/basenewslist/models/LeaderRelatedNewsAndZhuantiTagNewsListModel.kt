package com.evnedor.wxhn.newslist.basenewslist.models

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerModel

/**
 * 领导相关新闻与专题标签新闻: the column's news, from the given site.
 */
class LeaderRelatedNewsAndZhuantiTagNewsListModel(listener: IBaseModelListener<List<BaseViewModel>>, classId: String?, siteId: String?) : NewsListWithBannerModel(listener, null, classId, siteId)
