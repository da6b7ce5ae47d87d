package com.evnedor.wxhn.newslist.utils

import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem
import com.evnedor.wxhn.newslist.basenewslist.views.newsnormal.NewsNormalViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel

/**
 * Turns the media platform's news items into list view models.
 */
object XhnRmtNewsListConverterUtil {
    /**
     * A video item becomes a video row when [showVideo] is set, anything else a plain news row;
     * an item without id gives null. [isRelated] marks rows of a related-news list, which belong
     * to no column.
     */
    @JvmStatic
    @JvmOverloads
    fun convertToViewModel(
        item: XhnRmtNewsItem,
        classId: String,
        isRelated: Boolean = false,
        showVideo: Boolean = true
    ): BaseViewModel? {
        if (item.tid.isNullOrEmpty()) return null
        val viewModel: BaseViewModel = if (showVideo && item.video != null) {
            VideoViewModel().apply {
                news_id = item.tid
                title = item.title
                picUrl = item.imageUrl
            }
        } else {
            NewsNormalViewModel().apply {
                title = item.title
                picUrl = item.imageUrl
            }
        }
        viewModel.router = getRouter(item).apply { this.classId = if (isRelated) null else classId }
        return viewModel
    }

    @JvmStatic
    fun getRouter(item: XhnRmtNewsItem): BaseRouter = BaseRouter().apply {
        newsId = item.tid
        title = item.title
    }
}
