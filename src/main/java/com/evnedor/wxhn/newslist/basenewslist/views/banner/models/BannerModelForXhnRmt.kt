package com.evnedor.wxhn.newslist.basenewslist.views.banner.models

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener

/**
 * A list's top banner (Xinhunan variant): the banner of bannerId, as the cloud server gives it.
 */
class BannerModelForXhnRmt(listener: IBaseModelListener<List<BaseViewModel>>, bannerId: String?, bannerType: String?) {
    private val model = BannerModel(listener, bannerId, null, bannerType)

    fun refresh() {
        model.refresh()
    }
}
