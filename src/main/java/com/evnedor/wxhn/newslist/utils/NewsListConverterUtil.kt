package com.evnedor.wxhn.newslist.utils

import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.News_list
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel

/**
 * Turns news list entries into the view models of their list items. Video entries become
 * VideoViewModels; other kinds have no item of their own here yet and carry only their router.
 */
object NewsListConverterUtil {

    @JvmStatic
    fun convertNewsToViewModel(news: News_list, classId: String): BaseViewModel {
        val viewModel = if (news.IsAtlas == News_list.TYPE_VIDEO) VideoViewModel().apply {
            news_id = news.ID
            title = news.title
            pic = news.pic
            url = news.url
            PublishTime = news.PublishTime
            videoUrl = news.video_url
            absContent = news.absContent
            media = news.media
            benType = news.benType
        } else BaseViewModel()
        viewModel.router = BaseRouter().apply {
            newsId = news.ID
            this.classId = classId
            title = news.title
            publishTime = news.PublishTime
        }
        return viewModel
    }

    @JvmStatic
    fun convertNewsList(list: List<News_list>?, classId: String): List<BaseViewModel> =
        list.orEmpty().map { convertNewsToViewModel(it, classId) }
}
