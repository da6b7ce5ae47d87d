package com.evnedor.wxhn.newslist.basenewslist.models

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener

/**
 * 领导相关新闻与专题标签新闻 (Xinhunan variant): the column's news, paged from the media platform.
 */
class LeaderRelatedNewsAndZhuantiTagNewsListModelForXhnRmt(listener: IBaseModelListener<List<BaseViewModel>>, classId: String?) : NewsListWithBannerModelForXhnRmt(listener, classId, null)
