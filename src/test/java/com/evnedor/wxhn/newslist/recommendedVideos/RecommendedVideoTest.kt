/*
 * Before each test a stub server is started, and load() builds RecommendedVideoViewModel from a
 * SavedStateHandle holding a class id, an article id and a source. load() then polls until
 * dataList is filled from that server. The first test checks the items it gets and their tag. The
 * second test gives the adapter one video and one news item and builds each row by hand, to check
 * view types, binding, the recommended flag and a lookup past the end.
 */
package com.evnedor.wxhn.newslist.recommendedVideos

import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.basenewslist.views.newsnormal.NewsNormalView
import com.evnedor.wxhn.newslist.basenewslist.views.newsnormal.NewsNormalViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoView
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.recommendedVideos.views.MyRecommendedVideoRecyclerViewAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.TestSupport

/** The recommended videos of an article from the cloud backend, and their rows. */
@RunWith(RobolectricTestRunner::class)
class RecommendedVideoTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = TestSupport.startStubServer()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun load(): List<BaseViewModel> {
        val viewModel = RecommendedVideoViewModel(SavedStateHandle(mapOf("classId" to "12", "newsId" to "5001", "from" to "push")))
        // The timeout is thirty seconds instead of the default ten, because this load makes a
        // network round trip to the stub server.
        TestSupport.waitFor(30_000) { viewModel.dataList.value != null }
        return viewModel.dataList.value!!
    }

    @Test
    fun theCloudModelFollowsTheSavedState() {
        val cloud = load().map { it as RecommendedVideoData }
        assertEquals(listOf("云端推荐：夜游湘江", "云端推荐：长沙臭豆腐探店"), cloud.map { it.newsList.title })
        // The tag takes the saved "from" value, which is "push" here.
        assertTrue(cloud.all { it.sourceTag == "push" })
    }

    @Test
    fun videosGetVideoRowsMarkedAsRecommendedAndOtherItemsNewsRows() {
        val video = VideoViewModel().apply { title = "航拍六号线" }
        val news = NewsNormalViewModel().apply { title = "六号线沿线公交线路调整" }
        val adapter = MyRecommendedVideoRecyclerViewAdapter()
        adapter.setItems(listOf(video, news))
        val parent = FrameLayout(BaseApplication.INSTANCE!!)
        // Each row is created for its view type and then bound, the way RecyclerView would do it,
        // without needing a layout pass.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }.itemView
        }
        assertTrue(rows[0] is VideoView)
        assertTrue(rows[1] is NewsNormalView)
        assertTrue(video.isRecommendedVideo)
        assertEquals("六号线沿线公交线路调整", rows[1].findViewById<TextView>(R.id.title).text)
        assertEquals(news, adapter.getItemAt(1))
        // Position 2 is past the two items, and the adapter returns null instead of throwing.
        assertEquals(null, adapter.getItemAt(2))
    }
}
