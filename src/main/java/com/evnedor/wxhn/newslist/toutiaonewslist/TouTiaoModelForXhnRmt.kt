package com.evnedor.wxhn.newslist.toutiaonewslist

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import com.evnedor.wxhn.newslist.basenewslist.models.NewsListWithBannerModelForXhnRmt

/**
 * 头条: the headline column's news, paged from the media platform.
 */
class TouTiaoModelForXhnRmt(listener: IBaseModelListener<List<BaseViewModel>>, classId: String?) : NewsListWithBannerModelForXhnRmt(listener, classId, null)
