package com.evnedor.wxhn.newslist.basenewslist.models

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerModel

/**
 * 聚合: the news of an aggregate column, paged from the column's news list.
 */
class JuheModel(listener: IBaseModelListener<List<BaseViewModel>>, classId: String?) : NewsListWithBannerModel(listener, null, classId, null)
