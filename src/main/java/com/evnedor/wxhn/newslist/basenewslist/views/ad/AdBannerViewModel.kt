package com.evnedor.wxhn.newslist.basenewslist.views.ad

import cn.com.elrotor.mobile.common.db.tables.Welcome_ad

/**
 * The ads an ad banner shows.
 */
class AdBannerViewModel {
    val adList = ArrayList<Welcome_ad>()

    fun setAdList(list: ArrayList<Welcome_ad>) {
        adList.clear()
        adList.addAll(list)
    }
}
