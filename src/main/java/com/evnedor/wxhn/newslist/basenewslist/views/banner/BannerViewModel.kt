package com.evnedor.wxhn.newslist.basenewslist.views.banner

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * A carousel of news; bannerStyle sets its height (see BannerComposable).
 */
class BannerViewModel : BaseViewModel() {
    val bannerList: MutableList<BaseViewModel> = ArrayList()
    var bannerStyle: Int = 0
}
