package com.evnedor.wxhn.newslist.toutiaonewslist

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerModel

/**
 * 头条: the headline column's news, paged.
 */
class TouTiaoModelForXhnRmt(listener: IBaseModelListener<List<BaseViewModel>>, classId: String?) : NewsListWithBannerModel(listener, null, classId, null)
