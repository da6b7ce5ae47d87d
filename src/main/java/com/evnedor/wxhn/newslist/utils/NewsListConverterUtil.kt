/*
 * Maps News_list rows to card view models. convertIntoViewModels runs convertNewsToViewModel on
 * each row and drops the nulls. convertNewsToViewModel picks the card in a fixed order: IsAtlas
 * first, then Type, then, for Type 0, the pictures and IsBigPic. It then sets a router and the
 * row's JSON on the chosen card. Hot, list-card and editor rows recurse through
 * convertIntoViewModels for their nested data with the same classId. bottomOf builds the shared
 * footer, and convertReadHistoryIntoViewModels skips the dispatch entirely.
 */
package com.evnedor.wxhn.newslist.utils

import android.text.TextUtils
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import cn.com.elrotor.mobile.common.db.tables.News_list
import com.evnedor.wxhn.newslist.basenewslist.views.gcdt.GcdtViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.huati.HuatiViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.listcard.ListcardViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.localleaderitemview.LocalLeaderItemViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.multiplepictures.MultiplePicturesViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.newsnormal.NewsNormalViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.nopicturenews.NoPictureViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.pictureview.PictureViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.rewen.ReWenViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.titlelableview.TitleLabelViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.toppic.TopPicViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.tuji.TujiViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.witnessview.WitnessViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.shijianzhou.ZhuantiTimeLineViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.wenzhangdatu.ZhuantiArticalBigPicViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.wenzhangkapian.ZhuantiArticalCardViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.zhuantidatu.ZhuantiBigPicViewModel

/**
 * Turns a list's rows into its cards: the row's Type (and IsAtlas) picks the card kind, and a
 * plain news row takes its card from its pictures.
 */
object NewsListConverterUtil {
    /**
     * The values of News_list.Type that have a card; Type 0 is sorted further by its pictures, and
     * any other value has no card.
     */
    const val TYPE_NEWS = 0
    /**
     * Both video types give the same video card.
     */
    const val TYPE_VIDEO = 14
    const val TYPE_VIDEO_2 = 21
    const val TYPE_HUATI = 50
    const val TYPE_WITNESS = 51
    const val TYPE_LOCAL_LEADER = 52
    const val TYPE_GCDT = 53
    const val TYPE_TITLE_LABEL = 54
    const val TYPE_ZHUANTI_TIME_LINE = 55
    const val TYPE_ZHUANTI_ARTICAL_BIG_PIC = 56
    const val TYPE_ZHUANTI_ARTICAL_CARD = 57
    const val TYPE_ZHUANTI_BIG_PIC = 58
    const val TYPE_ZHUANTI_HEAD = 59
    const val TYPE_LIST_CARD = 60
    const val TYPE_EDITOR_RECOMMEND = 61

    /** IsAtlas of a photo gallery. */
    const val ATLAS_TUJI = 1

    /** IsAtlas of the hot articles row (its articles are the row's data). */
    const val ATLAS_HOT = 26

    /** The cards of rows; rows of no kind shown here are left out. */
    @JvmStatic
    @JvmOverloads
    fun convertIntoViewModels(list: List<News_list>?, classId: String? = null): List<BaseViewModel> =
        list.orEmpty().mapNotNull { convertNewsToViewModel(it, classId) }

    /**
     * Branch order decides the card. IsAtlas is tested before Type, so a row with IsAtlas 1 and
     * Type 14 becomes a gallery, not a video. Null is returned only for a non-zero Type that no
     * branch above lists.
     */
    @JvmStatic
    fun convertNewsToViewModel(news: News_list, classId: String?): BaseViewModel? {
        val card: BaseViewModel = when {
            // The hot row's own fields are not read; its card is only the cards of its nested
            // rows, which are converted by the same rules.
            news.IsAtlas == ATLAS_HOT -> ReWenViewModel().apply { items.addAll(convertIntoViewModels(news.data, classId)) }
            news.IsAtlas == ATLAS_TUJI -> TujiViewModel().apply {
                title = news.title
                pic = news.pic
                // The count is the size of the pictures list, or 0 when that list is null.
                picCount = news.pics?.size ?: 0
                bottomViewModel = bottomOf(news)
            }
            news.Type == TYPE_VIDEO || news.Type == TYPE_VIDEO_2 -> VideoViewModel().apply {
                title = news.title
                pic = news.pic
                benType = news.benType
                videoPackage = VideoPackage().apply {
                    video = VideoPackage.Video().apply {
                        url = news.video
                        cover = news.pic
                        // The row's duration is carried into the player package as a float.
                        duration = news.duration.toFloat()
                    }
                }
                news_id = news.newsID
                url = news.url
                PublishTime = news.PublishTime
                media = news.media
                absContent = news.absContent
                bottomViewModel = bottomOf(news)
            }
            news.Type == TYPE_HUATI -> HuatiViewModel().apply {
                title = news.title
                bottomViewModel = bottomOf(news)
            }
            news.Type == TYPE_WITNESS -> WitnessViewModel().apply {
                title = news.title
                iconUrl = news.pic
                landmarks = news.address
                cardBgColor = news.bgColor
                cardBgTagColor = news.tagColor
                // The witness card uses the common footer with isWitnessViewBottom switched on.
                // bottomOf makes a new footer on each call, so this flag touches no other card.
                bottomViewModel = bottomOf(news).apply { isWitnessViewBottom = true }
            }
            news.Type == TYPE_LOCAL_LEADER -> LocalLeaderItemViewModel().apply {
                // The leader card reads the row's title as the name and its source as the
                // position.
                name = news.title
                position = news.source
                avatar = news.pic
            }
            news.Type == TYPE_GCDT -> GcdtViewModel().apply {
                title = news.title
                pic = news.pic
                label = news.tag
            }
            news.Type == TYPE_TITLE_LABEL -> TitleLabelViewModel().apply { title = news.title }
            news.Type == TYPE_ZHUANTI_TIME_LINE -> ZhuantiTimeLineViewModel().apply {
                title = news.title
                publishTime = news.PublishTime
            }
            news.Type == TYPE_ZHUANTI_ARTICAL_BIG_PIC -> ZhuantiArticalBigPicViewModel().apply {
                title = news.title
                pic = news.pic
            }
            news.Type == TYPE_ZHUANTI_ARTICAL_CARD -> ZhuantiArticalCardViewModel().apply {
                title = news.title
                // The summary is taken from the row's source field.
                summary = news.source
                pic = news.pic
            }
            news.Type == TYPE_ZHUANTI_BIG_PIC -> ZhuantiBigPicViewModel().apply {
                title = news.title
                pic = news.pic
            }
            // The head card's text is the row's pic, or an empty string when pic is null.
            news.Type == TYPE_ZHUANTI_HEAD -> TopPicViewModel().apply { text = news.pic ?: "" }
            news.Type == TYPE_LIST_CARD -> ListcardViewModel().apply {
                cardType = news.cardType
                title = news.title
                items.addAll(convertIntoViewModels(news.data, classId))
            }
            news.Type == TYPE_EDITOR_RECOMMEND -> EditorViewModel().apply {
                title = news.title
                items.addAll(convertIntoViewModels(news.data, classId))
            }
            // Returning here skips the router and JSON steps, and convertIntoViewModels drops the
            // row.
            news.Type != TYPE_NEWS -> return null
            // A plain news row: three pictures or more, a big picture, one picture, or none.
            (news.pics?.size ?: 0) >= 3 -> MultiplePicturesViewModel().apply {
                title = news.title
                pics = news.pics
                bottomViewModel = bottomOf(news)
            }
            // This is reached only with fewer than 3 pictures, so a row with 3 pictures and an
            // empty pic still gets the multi-picture card.
            TextUtils.isEmpty(news.pic) -> NoPictureViewModel().apply {
                title = news.title
                bottomViewModel = bottomOf(news)
            }
            // With 1 or 2 pictures and a non-empty pic, IsBigPic 1 gives the big-picture card and
            // any other value gives the normal card.
            news.IsBigPic == 1 -> PictureViewModel().apply {
                title = news.title
                pic = news.pic
                bottomViewModel = bottomOf(news)
            }
            else -> NewsNormalViewModel().apply {
                title = news.title
                pic = news.pic
                bottomViewModel = bottomOf(news)
            }
        }
        // Every card that is returned gets this router, nested cards included. The row's own
        // classId wins, and the argument is used only when it is null. XhnRmtNewsListConverterUtil
        // replaces this router after the call.
        card.router = BaseRouter().apply {
            newsId = news.newsID
            this.classId = news.classId ?: classId
            title = news.title
            publishTime = news.PublishTime
        }
        // The whole row is kept as JSON on the card.
        card.newsListString = GsonUtils.toJson(news)
        return card
    }

    /**
     * Each read article becomes a plain news row, in the stored order.
     */
    @JvmStatic
    fun convertReadHistoryIntoViewModels(list: List<News_list>): List<BaseViewModel> = list.map { news ->
        NewsNormalViewModel().apply {
            // Every read article becomes a normal card, whatever its Type or pictures. It has no
            // footer and no JSON, and its router's classId comes only from the row.
            title = news.title
            pic = news.pic
            router = BaseRouter().apply {
                newsId = news.newsID
                classId = news.classId
                title = news.title
                publishTime = news.PublishTime
            }
        }
    }

    /**
     * Each call builds a new footer that shows the row's source as className.
     */
    private fun bottomOf(news: News_list) = CommonBottomViewModel().apply {
        tag = news.tag
        className = news.source
        publishTime = news.PublishTime
        // The comment count is shown as text; for example, 12 becomes "12".
        commentNumber = news.comments.toString()
    }
}
