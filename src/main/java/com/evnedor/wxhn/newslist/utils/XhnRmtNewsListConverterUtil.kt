package com.evnedor.wxhn.newslist.utils

import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.NewsType
import cn.com.elrotor.mobile.common.db.tables.NewsMenu
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.XinHuNanHaoFocusViewModel
import com.evnedor.wxhn.newslist.api.xhnrmt.beans.ListCardData
import com.evnedor.wxhn.newslist.api.xhnrmt.beans.Module
import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem
import com.evnedor.wxhn.newslist.api.xhnrmt.beans.ZhuantiInfo
import com.evnedor.wxhn.newslist.basenewslist.views.banner.BannerViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.functionmenu.FunctionMenuViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuan.JingXuanViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuansmall.JingXuanSmallViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuanvertical.JingXuanVerticalViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.listcard.ListcardViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.rewen.ReWenViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.xinhunanhao.recommend.XinHuNanHaoRecommendItemViewModel
import java.util.concurrent.ConcurrentHashMap

/**
 * Turns the media platform's news entries and page modules into list cards. An entry becomes the
 * row the cloud lists send, so both kinds of list draw the same cards.
 */
object XhnRmtNewsListConverterUtil {
    /** The special topics' heads, by class id, as their lists last sent them (for the topics' pages). */
    private val zhuantiInfos = ConcurrentHashMap<String, ZhuantiInfo>()

    @JvmStatic
    fun convertToBaseViewModel(item: XhnRmtNewsItem, classId: String): BaseViewModel? =
        NewsListConverterUtil.convertNewsToViewModel(toNewsList(item, classId), classId)

    /**
     * An item's card, a video shown as a plain news card unless [showVideo] is set; an item without
     * id gives null. [isRelated] marks cards of a related-news list, which belong to no column.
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
        val news = toNewsList(item, classId)
        if (!showVideo && news.Type == NewsListConverterUtil.TYPE_VIDEO) news.Type = NewsListConverterUtil.TYPE_NEWS
        return NewsListConverterUtil.convertNewsToViewModel(news, classId)
            ?.also { it.router = getRouter(item).apply { this.classId = if (isRelated) null else classId } }
    }

    @JvmStatic
    fun getRouter(item: XhnRmtNewsItem): BaseRouter = BaseRouter().apply {
        newsId = item.tid
        title = item.title
        publishTime = item.publishTime ?: 0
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
            items.forEach { item ->
                bannerList.add(News_ad().apply {
                    title = item.title
                    pic = item.imageUrl
                    router = getRouter(item).also { it.classId = classId }
                })
            }
        }
    }

    @JvmStatic
    fun updateZhuantiInfo(zhuantiInfo: ZhuantiInfo?, classId: String) {
        if (zhuantiInfo == null) zhuantiInfos.remove(classId) else zhuantiInfos[classId] = zhuantiInfo
    }

    /**
     * The cards of a page's modules, in order: a news module is its entry's card, a banner its
     * pages, the core news its hot articles row, a short-video module one card per video, the
     * featured module its featured cards, the list cards theirs, the function entrances their menu
     * row, an account recommendation its accounts row. Modules this version doesn't know show no
     * card.
     */
    @JvmStatic
    fun convertModules(modules: List<Module>?, classId: String): List<BaseViewModel> =
        modules.orEmpty().flatMap { module ->
            when (module) {
                is Module.News -> listOfNotNull(module.data?.let { withRouter(it, classId) })
                is Module.BannerBean -> listOf(BannerViewModel().apply {
                    bannerStyle = module.data?.uiType ?: 0
                    module.data?.data.orEmpty().forEach { item ->
                        bannerList.add(News_ad().apply {
                            title = item.title
                            pic = item.imageUrl
                            miniUrl = item.video?.miniUrl
                            router = getRouter(item)
                        })
                    }
                })
                is Module.HeXinYaoWen -> listOf(ReWenViewModel().apply {
                    module.data?.data.orEmpty().mapNotNullTo(items) { withRouter(it, classId) }
                })
                is Module.JingXuan -> listOf(jingXuan(module.data, classId))
                is Module.TwentyForHoursListCard -> listOf(listCard("24小时热闻", module.data, classId))
                is Module.MainEditorCard -> listOf(listCard("总编辑推荐", module.data, classId))
                is Module.CityListCard -> listOf(listCard("市州", module.data, classId))
                is Module.DuanShiPin -> module.data?.data.orEmpty().mapNotNull { video ->
                    withRouter(XhnRmtNewsItem(video.tid, video.title, video.video?.cover, null, video.video, null), classId)
                }
                is Module.FunctionEntrances -> listOf(FunctionMenuViewModel().apply {
                    module.data.orEmpty().mapTo(menuList) { entry ->
                        NewsMenu().apply {
                            Url = entry.url
                            ClassID = entry.classID
                            toppic = entry.toppic
                            ID = entry.iD
                            pic = entry.pic
                            Title = entry.title
                        }
                    }
                })
                is Module.XinHuNanHaoRecommend -> listOf(XinHuNanHaoFocusViewModel().apply {
                    module.data?.data.orEmpty().mapTo(items) { account ->
                        XinHuNanHaoRecommendItemViewModel().apply {
                            accountId = account.account_id
                            account_name = account.account_name
                            avatar = account.avatar
                            isFocus = account.is_focus
                            unread = account.unread
                        }
                    }
                })
                is Module.BaseModule -> emptyList()
            }
        }

    private fun withRouter(item: XhnRmtNewsItem, classId: String): BaseViewModel? =
        convertToBaseViewModel(item, classId)?.also { it.router = getRouter(item).apply { this.classId = classId } }

    /**
     * The featured module in the style its ui_type picks: "1" a row of small cards, "2" a list,
     * any other pages; each item keeps its card (a video plays in place) and its row's JSON.
     */
    private fun jingXuan(data: ListCardData?, classId: String) = when (data?.uiType) {
        "1" -> JingXuanSmallViewModel()
        "2" -> JingXuanVerticalViewModel()
        else -> JingXuanViewModel()
    }.apply {
        data?.data.orEmpty().forEach { item ->
            val card = withRouter(item, classId) ?: return@forEach
            items.add(JingXuanViewModel.JingXuanItemViewModel(item.title, item.imageUrl, item.tid, card.newsListString, false,
                toNewsList(item, classId).Type, NewsType.NORMAL_NEWS, card).also { it.router = card.router })
        }
    }

    private fun listCard(heading: String, data: ListCardData?, classId: String) = ListcardViewModel().apply {
        cardType = data?.dataType ?: 0
        title = heading
        data?.data.orEmpty().mapNotNullTo(items) { withRouter(it, classId) }
    }

    private fun toNewsList(item: XhnRmtNewsItem, classId: String) = News_list().apply {
        newsID = item.tid
        title = item.title
        pic = item.imageUrl
        pics = item.images
        val videoData = item.video?.data?.firstOrNull()
        Type = item.newsType ?: if (item.video != null) NewsListConverterUtil.TYPE_VIDEO else NewsListConverterUtil.TYPE_NEWS
        video = videoData?.url
        duration = videoData?.duration?.toInt() ?: 0
        PublishTime = item.publishTime ?: 0
        source = item.source
        comments = item.commentCount ?: 0
        tag = item.titleTag?.tagName
        this.classId = classId
    }
}
