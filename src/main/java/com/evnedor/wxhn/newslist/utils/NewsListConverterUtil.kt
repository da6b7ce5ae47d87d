package com.evnedor.wxhn.newslist.utils

import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.db.tables.News_list
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel

/**
 * Turns a list's rows into its cards. Video rows (by Type) become VideoViewModels; rows of the
 * other kinds have no card of their own in this module yet and carry only their router.
 */
object NewsListConverterUtil {
    const val TYPE_VIDEO = 14
    const val TYPE_VIDEO_2 = 21

    @JvmStatic
    @JvmOverloads
    fun convertIntoViewModels(list: List<News_list>?, classId: String? = null): List<BaseViewModel> =
        list.orEmpty().mapNotNull { convertNewsToViewModel(it, classId) }

    @JvmStatic
    fun convertNewsToViewModel(news: News_list, classId: String?): BaseViewModel? {
        val card = if (news.Type == TYPE_VIDEO || news.Type == TYPE_VIDEO_2) VideoViewModel().apply {
            title = news.title
            pic = news.pic
            benType = news.benType
            videoPackage = VideoPackage().apply {
                video = VideoPackage.Video().apply {
                    url = news.video
                    cover = news.pic
                    duration = news.duration.toFloat()
                }
            }
            news_id = news.newsID
            url = news.url
            PublishTime = news.PublishTime
            media = news.media
        } else BaseViewModel()
        card.router = BaseRouter().apply {
            newsId = news.newsID
            this.classId = news.classId ?: classId
            title = news.title
            publishTime = news.PublishTime
        }
        return card
    }
}
