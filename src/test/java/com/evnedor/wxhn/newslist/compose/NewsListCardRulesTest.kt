/*
 * Checks the per-card rules below the list fragments. Each card view model class must be
 * registered with NewsListComposableServiceManager. NewsListConverterUtil must turn rows into the
 * right card view models, and the banner, video and featured-page cards must behave as expected
 * once shown. Compose checks set content directly on one activity per test, built lazily by
 * activity(). close destroys that activity and stops the shared VideoPlayer singleton, so playback
 * from one test does not carry into the next.
 */
package com.evnedor.wxhn.newslist.compose

import android.view.View
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.ComposableStatus
import cn.com.elrotor.mobile.base.customview.NewsType
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.video.VideoPlayer
import com.evnedor.wxhn.newslist.basenewslist.views.banner.BannerComposable
import com.evnedor.wxhn.newslist.basenewslist.views.banner.BannerViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.gcdt.GcdtViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.huati.HuatiViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuan.JXPagerAdapter
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuan.JingXuanViewModel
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
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoComposable
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.witnessview.WitnessViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.shijianzhou.ZhuantiTimeLineViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.wenzhangdatu.ZhuantiArticalBigPicViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.wenzhangkapian.ZhuantiArticalCardViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.zhuantidatu.ZhuantiBigPicViewModel
import com.evnedor.wxhn.newslist.compose.base.composablemanager.NewsListComposableServiceManager
import com.evnedor.wxhn.newslist.utils.NewsListConverterUtil
import com.google.accompanist.pager.ExperimentalPagerApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testsupport.TestSupport

/** The rules of the card kinds: which card a row becomes, and what each card does. */
@RunWith(RobolectricTestRunner::class)
class NewsListCardRulesTest {
    /**
     * Stays null in tests that never call activity(), so close skips them.
     */
    private var controller: ActivityController<FragmentActivity>? = null

    /**
     * Builds and sets up the activity on the first call and reuses it after that, so a second
     * setContent in the same test replaces the first on the same window.
     */
    private fun activity(): FragmentActivity =
        (controller ?: Robolectric.buildActivity(FragmentActivity::class.java).setup().also { controller = it }).get()

    @Before
    fun restartCompose() {
        TestSupport.composeDispatcherRestarted()
    }

    @After
    fun close() {
        controller?.let { NewsListScreen.close(it) }
        VideoPlayer.getInstance().stop()
    }

    /**
     * newsID and title both take the given text, so each row has a distinct id; init runs last and
     * can set anything else.
     */
    private fun row(title: String, init: News_list.() -> Unit = {}) = News_list().apply {
        newsID = title
        this.title = title
        init()
    }

    @Test
    fun everyCardKindHasItsRegisteredService() {
        val kinds = listOf(BannerViewModel::class.java, GcdtViewModel::class.java, HuatiViewModel::class.java,
            ListcardViewModel::class.java, LocalLeaderItemViewModel::class.java, MultiplePicturesViewModel::class.java,
            NewsNormalViewModel::class.java, NoPictureViewModel::class.java, PictureViewModel::class.java,
            ReWenViewModel::class.java, TitleLabelViewModel::class.java, TopPicViewModel::class.java, TujiViewModel::class.java,
            VideoViewModel::class.java, WitnessViewModel::class.java, ZhuantiTimeLineViewModel::class.java,
            ZhuantiArticalBigPicViewModel::class.java, ZhuantiArticalCardViewModel::class.java,
            ZhuantiBigPicViewModel::class.java, EndViewModel::class.java, EditorViewModel::class.java)
        // The lookup key is the fully qualified class name, and the returned service's type must
        // equal it; a missing registration gives null and fails with that class named.
        for (kind in kinds) {
            assertEquals(kind.name, NewsListComposableServiceManager.getComposableService(kind.name)?.type)
        }
    }

    @Test
    fun aRowBecomesTheCardOfItsKindAndPictures() {
        // Eight rows go in and seven cards come out. Three pics give MultiplePictures, none gives
        // NoPicture, and IsBigPic 1 gives Picture. Two pics give NewsNormal unless IsAtlas is
        // ATLAS_TUJI (Tuji). ATLAS_HOT with child data gives ReWen, and TYPE_VIDEO_2 gives Video.
        // The row with Type 99 yields no card at all.
        val cards = NewsListConverterUtil.convertIntoViewModels(listOf(
            row("三图") { pic = "/a.png"; pics = listOf("/a.png", "/b.png", "/c.png") },
            row("无图"),
            row("大图") { pic = "/a.png"; IsBigPic = 1 },
            row("单图") { pic = "/a.png"; pics = listOf("/a.png", "/b.png") },
            row("图集") { pic = "/a.png"; IsAtlas = NewsListConverterUtil.ATLAS_TUJI; pics = listOf("/a.png", "/b.png") },
            row("热文") { IsAtlas = NewsListConverterUtil.ATLAS_HOT; data = listOf(row("热一"), row("热二")) },
            row("视频") { Type = NewsListConverterUtil.TYPE_VIDEO_2; video = "/v.mp4"; duration = 90 },
            row("未知类型") { Type = 99 },
        ), "101")
        assertEquals(listOf(MultiplePicturesViewModel::class.java, NoPictureViewModel::class.java, PictureViewModel::class.java,
            NewsNormalViewModel::class.java, TujiViewModel::class.java, ReWenViewModel::class.java, VideoViewModel::class.java),
            cards.map { it.javaClass })
        assertEquals(listOf("三图", "无图", "大图", "单图", "图集", "热文", "视频"), cards.map { it.router.title })
        // The classId passed to the converter ends up on each card's router.
        assertEquals("101", cards[1].router.classId)
        // picCount counts the row's pics list, here two.
        assertEquals(2, (cards[4] as TujiViewModel).picCount)
        assertEquals(listOf("热一", "热二"), (cards[5] as ReWenViewModel).items.map { it.router.title })
        // The row's integer duration, 90, arrives on the card as the float 90f.
        assertEquals(90f, (cards[6] as VideoViewModel).videoPackage.video.duration)
    }

    @OptIn(ExperimentalPagerApi::class)
    @Test
    fun aBannerWithoutPagesShowsNothingAndOneWithPagesShowsThem() {
        val empty = BannerViewModel()
        val banner = BannerViewModel().apply {
            bannerList.add(News_ad().apply { title = "第一页"; pic = "/p1.png" })
            bannerList.add(News_ad().apply { title = "第二页"; pic = "/p2.png" })
        }
        // The empty banner is composed next to the full one; it must compose without failing, and
        // the full one must show its first page's title.
        activity().setContent {
            BannerComposable(empty)
            BannerComposable(banner)
        }
        NewsListScreen.waitFor(activity()) { NewsListScreen.viewTexts(activity().window.decorView).contains("第一页") }
    }

    /**
     * Resumed and marked first completely visible: the two inputs that let VideoComposable start a
     * video by itself.
     */
    private fun video(url: String) = VideoViewModel().apply {
        title = url
        videoPackage = VideoPackage().apply { video = VideoPackage.Video().apply { this.url = url } }
        composableStatus.value = ComposableStatus.ON_RESUMED
        isFirstCompletelyVisibleItemInLazyColumn.value = true
    }

    @Test
    fun aShownVideoStartsOnItsOwnOnlyWhenAutoplayIsOn() {
        val item = video("/auto.mp4")
        activity().setContent { VideoComposable(item) }
        NewsListScreen.waitFor(activity()) { VideoPlayer.getInstance().playingUrl == "/auto.mp4" }
        // not the first fully shown video any more: it keeps playing until the list pauses it
        item.isFirstCompletelyVisibleItemInLazyColumn.value = false
        // Once the card is no longer first visible, pausing the card is what stops the player.
        item.composableStatus.value = ComposableStatus.ON_PAUSED
        NewsListScreen.waitFor(activity()) { !VideoPlayer.getInstance().isPlaying }

        SharedPreferencesTools.setCommonDataBoolean("auto_play_video", false)
        // Starts another URL so that the later wait for a null playingUrl has something to clear.
        VideoPlayer.getInstance().play("/other.mp4")
        val second = video("/manual.mp4")
        activity().setContent { VideoComposable(second) }
        // with autoplay off, showing a video stops the player
        NewsListScreen.waitFor(activity()) { VideoPlayer.getInstance().playingUrl == null }
    }

    @Test
    fun featuredPagesMarkVideosByTypeCode() {
        // typeCode and type are the sixth and seventh constructor arguments; the other arguments
        // are the same for all three items.
        fun item(title: String, typeCode: Int, type: NewsType) =
            JingXuanViewModel.JingXuanItemViewModel(title, "/p.png", title, null, false, typeCode, type, null)
        val adapter = JXPagerAdapter(activity(), mutableListOf(item("文章", 0, NewsType.NORMAL_NEWS),
            item("视频", 14, NewsType.NORMAL_NEWS), item("竖视频", 0, NewsType.VERTICAL_VIDEO)))
        val container = FrameLayout(activity())
        // instantiateItem is given a detached FrameLayout and returns each page's view; no pager
        // is involved.
        val pages = (0 until adapter.count).map { adapter.instantiateItem(container, it) as View }
        // single() also checks that each page has exactly one non-blank text.
        assertEquals(listOf("文章", "视频", "竖视频"), pages.map { NewsListScreen.viewTexts(it).single() })
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            pages.map { it.findViewById<View>(com.evnedor.wxhn.newslist.R.id.video_icon)!!.visibility })
    }
}
