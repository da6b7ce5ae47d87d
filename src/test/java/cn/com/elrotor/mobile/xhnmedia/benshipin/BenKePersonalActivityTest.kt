/*
 * Tests an account's page, opened with an accountId extra of 101, against a stub server. The main
 * test waits for the header to load, then creates each of the three tabs through the page adapter
 * and checks their titles and layouts. It goes on to follow a video into the swipe player, a
 * poster share to the chooser, a tab click and the back button. Another test recreates the
 * activity and checks that the rebuilt third tab loads again; the last one passes an empty bean
 * straight to the list model. titleOf reads the title from either kind of list item.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import cn.com.elrotor.mobile.xhnmessage.ModelRecorder
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKePersonalBean
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.BenKePersonalActivity
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.BenKePersonalPageAdapter
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.list.BenKePersonalListFragment
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.list.BenKePersonalListModel
import com.angcyo.tablayout.DslTabLayout
import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListRecyclerViewAdapter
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

/** An account's page: its header, and its three tabs of entries by type. */
@RunWith(RobolectricTestRunner::class)
class BenKePersonalActivityTest {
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
    fun headerAndTheTabsOfVideosPicturesAndArticles() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), BenKePersonalActivity::class.java).putExtra("accountId", 101)
        val activity = Robolectric.buildActivity(BenKePersonalActivity::class.java, intent).setup().get()
        // The header name arrives asynchronously, so waitFor polls until it matches before
        // anything else is checked.
        TestSupport.waitFor { activity.viewDataBinding.name.text == "湖南日报" }
        assertEquals("湖南新闻第一时间", activity.viewDataBinding.intro.text)

        val pager = activity.findViewById<ViewPager>(R.id.mViewPager)
        // instantiateFragment returns the fragment the pager would place at positions 0, 1 and 2.
        // This gives a handle on each tab's list without paging to it.
        val tabs = (0..2).map { (pager.adapter as BenKePersonalPageAdapter).instantiateFragment(pager, it) as BenKePersonalListFragment }
        // Each tab loads its own entries, so every adapter must be non-empty before the titles are
        // compared.
        TestSupport.waitFor { tabs.all { it.getAdapter().itemCount > 0 } }
        val titles = tabs.map { tab -> tab.getAdapter().dataList.map(::titleOf) }
        assertEquals(listOf("湘江边的清晨", "岳麓山的秋天"), titles[0])
        assertEquals(listOf("图集：湘江两岸"), titles[1])
        assertEquals(listOf("湘江治理的十年", "岳麓书院开放日"), titles[2])
        // The videos tab holds only VideoViewModel items, each with benType 3, whereas the home
        // feed uses 4.
        assertTrue(tabs[0].getAdapter().dataList.all { (it as VideoViewModel).benType == 3 })
        val layouts = tabs.map { it.viewDataBinding.recyclerView.layoutManager!! }
        assertTrue(layouts[0] is GridLayoutManager && layouts[1] is GridLayoutManager)
        // GridLayoutManager extends LinearLayoutManager, so the articles tab is checked both to be
        // linear and not to be a grid.
        assertTrue(layouts[2] !is GridLayoutManager && layouts[2] is LinearLayoutManager)

        // a video opens the swipe player, which pages in the account's videos
        val videos = tabs[0].viewDataBinding.recyclerView
        // Measuring and laying out at 1080 by 2000 creates the list's child views. Without this
        // layout pass, getChildAt(0) would find no child.
        videos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        videos.layout(0, 0, 1080, 2000)
        (videos.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BenVideoDetailActivity::class.java.name, started.component!!.className)
        val player = Robolectric.buildActivity(BenVideoDetailActivity::class.java, started).setup()
        // The count of 2 matches the two titles in the videos tab.
        TestSupport.waitFor { player.get().findViewById<ViewPager>(R.id.mViewPager).adapter!!.count == 2 }
        // its poster share loads the video's picture from the server and reaches the share sheet
        RxBus.getInstance().post(SharePosterEvent())
        TestSupport.waitFor { shadowOf(player.get()).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // The player is paused and destroyed so that it is not left running while the rest of the
        // test works on the account page.
        player.pause().destroy()

        // a tab shows its page; the back button closes the page
        activity.findViewById<DslTabLayout>(R.id.tabLayout).getChildAt(2).performClick()
        // Clicking the third tab view moves the pager to index 2.
        assertEquals(2, pager.currentItem)
        activity.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTabsComeBackWhenThePageIsMadeAgain() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), BenKePersonalActivity::class.java).putExtra("accountId", 101)
        val controller = Robolectric.buildActivity(BenKePersonalActivity::class.java, intent).setup()
        TestSupport.waitFor { controller.get().viewDataBinding.name.text == "湖南日报" }
        // e.g. after a rotation: the saved tabs are made again by the system
        controller.recreate()
        val pager = controller.get().findViewById<ViewPager>(R.id.mViewPager)
        val tab = (pager.adapter as BenKePersonalPageAdapter).instantiateFragment(pager, 2) as BenKePersonalListFragment
        TestSupport.waitFor { tab.getAdapter().itemCount > 0 }
        assertEquals(listOf("湘江治理的十年", "岳麓书院开放日"), tab.getAdapter().dataList.map(::titleOf))
    }

    @Test
    fun anAnswerWithoutDataIsAnEmptyPage() {
        val recorder = ModelRecorder<List<BaseViewModel>>()
        // An empty bean must still deliver an empty list, rather than null or nothing at all.
        BenKePersonalListModel(recorder, 999, 3).onTransformNetworkData(BenKePersonalBean(), false)
        assertEquals(emptyList<BaseViewModel>(), recorder.awaitResult())
    }

    /**
     * A video keeps its title on the item itself; any other entry keeps it on its router.
     */
    private fun titleOf(item: BaseViewModel) = if (item is VideoViewModel) item.title else item.router.title
}
