package com.evnedor.wxhn.newslist.basenewslist.models

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerModel

/**
 * 乡乡领导新闻: the local leaders' news of the column.
 */
class XiangxiangLeaderNewsModel(listener: IBaseModelListener<List<BaseViewModel>>, classId: String?) : NewsListWithBannerModel(listener, null, classId, null)
