/*
 * Tests the live hub in two ways against a stub server. One way goes through LiveHomeActivity with
 * a module_id extra, counting adapter items across a load-more. The other goes through
 * VideoLiveHomeModel directly, with a listener that collects each delivered page. Both depend on
 * the model loading its first page when it is built and on loadNextPage delivering the next page.
 * Page one is three block items followed by past lives; page two holds past lives only.
 */
package cn.com.elrotor.mobile.xhnmedia.live

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.live.bean.LiveItem
import cn.com.elrotor.mobile.xhnmedia.live.ui.home.LiveHomeActivity
import cn.com.elrotor.mobile.xhnmedia.live.ui.home.VideoLiveHomeFragment
import cn.com.elrotor.mobile.xhnmedia.live.ui.home.VideoLiveHomeModel
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveViewModel
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel
import cn.com.elrotor.mobile.xhnmedia.live.views.review.LiveReviewHeadModel
import kotlinx.android.synthetic.main.fragment_video_live.recyclerview
import kotlinx.android.synthetic.main.fragment_video_live.smartLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.TestSupport

/** The live hub: coming lives, lives now and the reviews head on the first page, past lives after. */
@RunWith(RobolectricTestRunner::class)
class LiveHomeActivityTest {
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
    fun theHubShowsItsFirstPageThenPastLives() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LiveHomeActivity::class.java).putExtra("module_id", "m1")
        val activity = Robolectric.buildActivity(LiveHomeActivity::class.java, intent).setup().get()
        // The hub's title bar text is checked directly on the common_title view.
        assertEquals("直播", activity.findViewById<TextView>(R.id.common_title).text)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content_fl) as VideoLiveHomeFragment
        // 7 items on page one: the notice, live and review-head blocks plus the four past lives l1
        // to l4, as the model test spells out.
        TestSupport.waitFor { fragment.recyclerview.adapter!!.itemCount == 7 }
        fragment.smartLayout.autoLoadMore()
        // Loading more adds the two past lives of page two, taking the count from 7 to 9.
        TestSupport.waitFor { fragment.recyclerview.adapter!!.itemCount == 9 }
    }

    @Test
    fun pageOneHasTheBlocksAndPageTwoOnlyPastLives() {
        val pages = mutableListOf<List<BaseViewModel>>()
        // The listener only records data and onLoadFail is empty. A failed load therefore shows up
        // only as a waitFor whose condition is never met.
        val model = VideoLiveHomeModel(object : IBaseModelListener<List<BaseViewModel>> {
            override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
                pages += data!!
            }

            override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
            }
        }, "m1")
        // Constructing the model loads page one by itself; no load call is made before the wait.
        TestSupport.waitFor { pages.size == 1 }
        model.loadNextPage()
        TestSupport.waitFor { pages.size == 2 }

        val first = pages[0]
        val notice = first[0] as LiveNoticeViewModel
        assertEquals(listOf("n1", "n2"), notice.dataList.map { it.id })
        // total is 2, matching the two notices in dataList.
        assertEquals(2, notice.total)
        // The module id passed to the model is carried onto the notice block.
        assertEquals("m1", notice.module_id)
        assertEquals(listOf("i1"), (first[1] as LiveViewModel).dataList.map { it.id })
        // The same four ids appear both inside the review head and as the separate rows after it.
        assertEquals(listOf("l1", "l2", "l3", "l4"), (first[2] as LiveReviewHeadModel).dataList.map { it.id })
        assertEquals(listOf("l1", "l2", "l3", "l4"), first.drop(3).map { (it as LiveItem).id })
        assertEquals(listOf("l5", "l6"), pages[1].map { (it as LiveItem).id })
    }
}
