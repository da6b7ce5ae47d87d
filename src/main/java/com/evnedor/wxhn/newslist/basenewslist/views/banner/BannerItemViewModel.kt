package com.evnedor.wxhn.newslist.basenewslist.views.banner

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * One news of a carousel: its picture and title.
 */
class BannerItemViewModel : BaseViewModel() {
    var title: String? = null
    var imageUrl: String? = null
}
