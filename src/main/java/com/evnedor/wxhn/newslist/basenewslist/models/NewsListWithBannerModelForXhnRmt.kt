package com.evnedor.wxhn.newslist.basenewslist.models

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerModel

/**
 * The news list of a column (Xinhunan variant): listUrl names the columns it joins.
 */
class NewsListWithBannerModelForXhnRmt(listener: IBaseModelListener<List<BaseViewModel>>, classId: String?, listUrl: String?) : NewsListWithBannerModel(listener, listUrl, classId, null)
