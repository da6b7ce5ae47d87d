package com.evnedor.wxhn.newslist.utils

import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.News_list
import com.evnedor.wxhn.newslist.basenewslist.views.newsnormal.NewsNormalViewModel

/**
 * Turns stored news-list entries into list view models.
 */
object NewsListConverterUtil {
    /**
     * Each read article becomes a plain news row, in the stored order.
     */
    @JvmStatic
    fun convertReadHistoryIntoViewModels(list: List<News_list>): List<BaseViewModel> = list.map { news ->
        NewsNormalViewModel().apply {
            title = news.title
            picUrl = news.pic
            router = BaseRouter().apply {
                newsId = news.newsID
                classId = news.ClassID
                title = news.title
                publishTime = news.PublishTime
            }
        }
    }
}
