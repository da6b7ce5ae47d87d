/*
 * Tests the short-video home fragment against a stub server that is started before each test and
 * stopped after it. The first test hosts the fragment in a bare FragmentActivity and waits for the
 * adapter to fill. It then checks the item order, the grid span sizes, a load-more and a click
 * from a recommended account through to that account's page. The second test builds an adapter
 * directly to check how a row with a single account is classified.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRec
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRecItem
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home.BenKeHomeAdapter
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home.BenKeHomeFragment
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.BenKePersonalActivity
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testsupport.TestSupport

/** The short-video feed: the recommended accounts across the grid, then the videos two a row. */
@RunWith(RobolectricTestRunner::class)
class BenKeHomeFragmentTest {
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
    fun firstPageHasTheRecommendedRowAcrossTheGridAndAnAccountOpensItsPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BenKeHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val recyclerView = fragment.viewDataBinding.recyclerView
        val adapter = recyclerView.adapter as BenKeHomeAdapter
        // 11 items: the recommended row at position 0, then ten videos, as the next assertions
        // spell out.
        TestSupport.waitFor { adapter.itemCount == 11 }

        val items = adapter.getItems()!!
        assertEquals(listOf(101, 102, 103), (items[0] as BenKeRec).list.map { it.account_id })
        assertEquals((1..10).map { "v$it" }, items.drop(1).map { (it as VideoViewModel).news_id })
        // Every video in this feed carries benType 4.
        assertTrue(items.drop(1).all { (it as VideoViewModel).benType == 4 })
        val spans = (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup
        // The recommended row takes both spans of the two-span grid and each video takes one, so
        // videos sit two to a row.
        assertEquals(listOf(2, 1, 1, 1, 1), (0..4).map { spans.getSpanSize(it) })

        // the next page adds videos only
        fragment.viewDataBinding.refreshLayout.autoLoadMore()
        // Loading more appends two videos and no second recommended row, which takes the count
        // from 11 to 13.
        TestSupport.waitFor { adapter.itemCount == 13 }
        assertEquals(listOf("v11", "v12"), adapter.getItems()!!.drop(11).map { (it as VideoViewModel).news_id })

        // a recommended account opens that account's page
        shadowOf(Looper.getMainLooper()).idle()
        val row = (recyclerView.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0) as ViewGroup
        (row.getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BenKePersonalActivity::class.java.name, started.component!!.className)
        assertEquals(102, started.getIntExtra("accountId", -1))
    }

    @Test
    fun aRecommendedRowAloneStillSpansTheWholeRow() {
        val adapter = BenKeHomeAdapter()
        adapter.setItems(mutableListOf(BenKeRec(listOf(BenKeRecItem()))))
        // A row holding only one account is still reported as a recommended row at position 0, so
        // it still takes the whole width.
        assertTrue(adapter.isRecAt(0))
    }
}
