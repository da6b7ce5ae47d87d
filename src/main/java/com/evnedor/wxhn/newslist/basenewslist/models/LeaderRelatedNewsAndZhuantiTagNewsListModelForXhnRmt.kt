package com.evnedor.wxhn.newslist.basenewslist.models

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerModel

/**
 * 领导相关新闻与专题标签新闻 (Xinhunan variant): the column's news.
 */
class LeaderRelatedNewsAndZhuantiTagNewsListModelForXhnRmt(listener: IBaseModelListener<List<BaseViewModel>>, classId: String?) : NewsListWithBannerModel(listener, null, classId, null)
