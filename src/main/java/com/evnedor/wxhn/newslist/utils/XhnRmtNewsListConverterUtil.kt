package com.evnedor.wxhn.newslist.utils

import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem
import com.evnedor.wxhn.newslist.basenewslist.views.banner.BannerItemViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.banner.BannerViewModel

/**
 * The media platform's news items as list view models.
 */
object XhnRmtNewsListConverterUtil {

    /** Where a tap on the item leads: its news. */
    @JvmStatic
    fun getRouter(item: XhnRmtNewsItem): BaseRouter = BaseRouter().apply {
        newsId = item.tid
        title = item.title
    }

    /**
     * A banner of the items of column classId in style bannerStyle; null when there are none.
     */
    @JvmStatic
    fun getBannerViewModel(items: List<XhnRmtNewsItem>?, classId: String?, bannerStyle: Int): BaseViewModel? {
        if (items.isNullOrEmpty()) {
            return null
        }
        return BannerViewModel().apply {
            this.bannerStyle = bannerStyle
            for (item in items) {
                bannerList.add(BannerItemViewModel().apply {
                    title = item.title
                    imageUrl = item.imageUrl
                    router = getRouter(item).also { it.classId = classId }
                })
            }
        }
    }
}
