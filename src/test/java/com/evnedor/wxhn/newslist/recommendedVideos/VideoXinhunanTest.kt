/*
 * A stub server is started and stopped around each test. The first test builds the same view model
 * as RecommendedVideoTest and expects all recommended videos nested as the children of one item.
 * The second opens BenVideoDetailActivity with a single video serialized into the benVideoParams
 * extra. It then follows playback, the request log, the like button and the pager as the pager
 * grows and moves to its second page.
 */
package com.evnedor.wxhn.newslist.recommendedVideos

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.video.VideoPlayer
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenVideoDetailActivity
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.wenzheng.BenTiktok2Adapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testsupport.RequestLog
import testsupport.TestSupport

/**
 * The videos of the Xinhunan variant: an article's recommended videos from the media platform, the
 * swipe player paging them in after the article's video, counting its play and taking a like.
 */
@RunWith(RobolectricTestRunner::class)
class VideoXinhunanTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = TestSupport.startStubServer()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theArticlesRecommendedVideosComeFromTheMediaPlatform() {
        val viewModel = RecommendedVideoViewModel(SavedStateHandle(mapOf("classId" to "12", "newsId" to "5001", "from" to "push")))
        TestSupport.waitFor(30_000) { viewModel.dataList.value != null }
        // single() fails unless exactly one item comes back; on this variant the videos are that
        // item's children.
        val rmt = viewModel.dataList.value!!.single() as RecommendedVideoData
        assertEquals(listOf("航拍六号线", "地铁站里的非遗展"), rmt.children.map { (it as VideoViewModel).title })
        // Here the tag is the article id 5001, not the "from" value "push" that
        // RecommendedVideoTest expects.
        assertEquals("5001", rmt.sourceTag)
    }

    @Test
    fun theSwipePlayerPlaysTheArticlesVideoThenTheVideosRecommendedWithIt() {
        val first = VideoViewModel().apply {
            news_id = "5001"
            title = "通车现场"
            videoPackage = VideoPackage().apply { video = VideoPackage.Video().apply { url = "/video/5001.mp4" } }
        }
        val params = BenVideoDetailParams().apply {
            videoId = "5001"
            videoList = listOf(first)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), BenVideoDetailActivity::class.java)
            .putExtra("benVideoParams", GsonUtils.toJsonWithExclude(params))
        // The log is cleared before the activity is built, so only this activity's requests are
        // counted; clear() also registers the log with both interceptors.
        RequestLog.clear()
        val controller = Robolectric.buildActivity(BenVideoDetailActivity::class.java, intent).setup()
        val pager = controller.get().findViewById<ViewPager>(R.id.mViewPager)
        // This runs the main-thread work posted during setup, so the first page is set up before
        // the playing url is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/video/5001.mp4", VideoPlayer.getInstance().playingUrl)
        // the play is counted, a like tap sent, with the video's id, on this variant's servers
        TestSupport.waitFor { RequestLog.to("cgi/video/playcount").any { it.params["id"] == "5001" } }
        // Each page's view holder is stored as its view's tag, and its binding gives access to the
        // like button.
        val page = (pager.getChildAt(0).tag as BenTiktok2Adapter.ViewHolder).binding
        page.zanButton.performClick()
        TestSupport.waitFor { page.zanButton.isSelected }
        assertEquals("5001", RequestLog.to("xhnrmt/video/zan").last().params["id"])
        // Three pages means the given video plus the two videos that the first test gets for
        // article 5001.
        TestSupport.waitFor { pager.adapter!!.count == 3 }
        pager.currentItem = 1
        assertEquals("/video/5301.mp4", VideoPlayer.getInstance().playingUrl)
        controller.pause().destroy()
    }
}
