/*
 * Tests the swipe player activity, opened with BenVideoDetailParams encoded as JSON under the
 * benVideoParams extra. The first test starts from one given video and checks that the shared
 * VideoPlayer instance plays its URL, and that the feed is paged in behind it. It then swipes and
 * checks that the new page plays. Next it pauses and resumes through the bus event, checks that
 * audio playback pauses the video, and checks that the URL is cleared on destroy. The second test
 * drives the compilation model directly and reads its result through a ModelRecorder.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.audioplayer.AudioPlayerService
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPlayStatusEvent
import cn.com.elrotor.mobile.video.VideoPlayer
import cn.com.elrotor.mobile.xhnmessage.ModelRecorder
import cn.com.elrotor.mobile.xhnmedia.R
import com.evnedor.wxhn.newslist.basenewslist.models.BenCompilationModel
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testsupport.TestSupport

/**
 * The swipe player opened at a video of the short-video feed: it plays that video, pages in the
 * feed, plays the page swiped to and pauses when told to or when the audio player plays; a topic's
 * compilation of news.
 */
@RunWith(RobolectricTestRunner::class)
class BenVideoDetailActivityTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = TestSupport.startStubServer()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun playsTheGivenVideoPagesTheFeedAndPausesWhenTold() {
        val first = VideoViewModel().apply {
            news_id = "v1"
            title = "湘江边的清晨"
            benType = 4
            // The URL is relative and is matched exactly as given through playingUrl.
            videoPackage = VideoPackage().apply { video = VideoPackage.Video().apply { url = "/video/v1.mp4" } }
            media = NewsListBean.Media().apply { account_id = 101 }
        }
        val params = BenVideoDetailParams().apply {
            videoId = "v1"
            // The home-feed flag (name as it stands) is set, which is the case in which the feed
            // is paged in after the given video.
            isFromeBenKeHome = true
            videoList = listOf(first)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), BenVideoDetailActivity::class.java)
            .putExtra("benVideoParams", GsonUtils.toJsonWithExclude(params))
        val controller = Robolectric.buildActivity(BenVideoDetailActivity::class.java, intent).setup()
        val pager = controller.get().findViewById<ViewPager>(R.id.mViewPager)
        // Idling the main looper lets the first page start playing before the URL is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/video/v1.mp4", VideoPlayer.getInstance().playingUrl)

        // the feed's first page follows the given video (without it again)
        TestSupport.waitFor { pager.adapter!!.count == 10 }
        // Page 8 holding v9 means the pages run from v1 to v10 in order: the given video, then the
        // rest of the feed's first page.
        pager.currentItem = 8
        assertEquals("/video/v9.mp4", VideoPlayer.getInstance().playingUrl)
        // After the swipe to page 8, the count grows from 10 to 12 as the next feed page appends
        // two videos.
        TestSupport.waitFor { pager.adapter!!.count == 12 }

        // false pauses the player and true resumes it. Each post is followed by idling so that
        // delivery on the main thread runs before the check.
        RxBus.getInstance().post(WitnessPlayStatusEvent(false))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(VideoPlayer.getInstance().isPlaying)
        RxBus.getInstance().post(WitnessPlayStatusEvent(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(VideoPlayer.getInstance().isPlaying)

        // Looked up by its route path; the !! makes the test fail if no service is provided.
        val audio = RouteServiceManager.provide(AudioPlayerService::class.java, "/audio/audioplayerservice")!!
        audio.play()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(VideoPlayer.getInstance().isPlaying)
        audio.pause()

        controller.pause().destroy()
        // Destroying the activity leaves the shared player with no URL.
        assertEquals(null, VideoPlayer.getInstance().playingUrl)
    }

    @Test
    fun aTopicsCompilationListsTheTopicsNews() {
        val recorder = ModelRecorder<List<BaseViewModel>>()
        // Constructing the model is enough to start the load; no further call is made before
        // awaitResult waits for the recorder.
        BenCompilationModel(recorder, "102")
        assertEquals(listOf("q1", "q2"), recorder.awaitResult()!!.map { it.router.newsId })
    }
}
