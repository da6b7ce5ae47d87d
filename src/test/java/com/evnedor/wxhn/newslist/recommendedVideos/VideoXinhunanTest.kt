package com.evnedor.wxhn.newslist.recommendedVideos

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.video.VideoPlayer
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenVideoDetailActivity
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.video.hits.VideoHitsModel
import com.evnedor.wxhn.newslist.basenewslist.views.video.zan.VideoZanModel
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
import java.util.Collections

/**
 * The videos of the Xinhunan variant: an article's recommended videos from the media platform, the
 * swipe player paging them in after the article's video, a video's play count and like.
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
        val rmt = viewModel.dataList.value!!.single() as RecommendedVideoData
        assertEquals(listOf("航拍六号线", "地铁站里的非遗展"), rmt.children.map { (it as VideoViewModel).title })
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
        val controller = Robolectric.buildActivity(BenVideoDetailActivity::class.java, intent).setup()
        val pager = controller.get().findViewById<ViewPager>(R.id.mViewPager)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/video/5001.mp4", VideoPlayer.getInstance().playingUrl)
        TestSupport.waitFor { pager.adapter!!.count == 3 }
        pager.currentItem = 1
        assertEquals("/video/5301.mp4", VideoPlayer.getInstance().playingUrl)
        controller.pause().destroy()
    }

    @Test
    fun aPlayIsCountedAndALikeSentWithTheVideosId() {
        RequestLog.clear()
        val answered = Collections.synchronizedSet(mutableSetOf<Class<*>>())
        val listener = object : IBaseModelListener<BaseBean> {
            override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: BaseBean?, vararg pageResult: PagingResult) {
                if (data?.stateCode == 1) answered += model!!.javaClass
            }

            override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
            }
        }
        VideoHitsModel(listener).setParams("5301", "push", "zt1")
        VideoZanModel(listener).setNewsId("5301")
        TestSupport.waitFor { answered == setOf(VideoHitsModel::class.java, VideoZanModel::class.java) }
        val count = RequestLog.to("cgi/video/playcount").last().params
        assertEquals(listOf("video_play_count", "5301", "push", "zt1"), listOf("action", "id", "from", "zt").map { count[it] })
        assertEquals("5301", RequestLog.to("xhnrmt/video/zan").last().params["id"])
    }
}
