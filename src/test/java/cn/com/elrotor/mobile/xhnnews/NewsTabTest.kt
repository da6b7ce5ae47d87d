/*
 * Builds NewsIndicatorFragment inside a NoNetworkActivity and reads its column titles from the
 * ViewPager adapter's page titles. The server is started only where a test wants it, so loads fail
 * whenever none is running. Saved columns live in the Dingyue_list table, which is cleared before
 * each test. Location changes are fed in by writing an address through SharedPreferencesTools and
 * posting LocationSuccessEvent on RxBus.
 */
package cn.com.elrotor.mobile.xhnnews

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.tips.NoNetworkActivity
import cn.com.elrotor.mobile.common.rxbusevent.LocationSuccessEvent
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueListModel
import cn.com.elrotor.mobile.xhnnews.main.NewsIndicatorFragment
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list
import com.j256.ormlite.table.TableUtils
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import testsupport.TestSupport

/** The home news tab: its column tabs from the server, the saved ones, the error view, the city column. */
@RunWith(RobolectricTestRunner::class)
class NewsTabTest {
    private var server: StubServer? = null
    /**
     * These are the seven column titles expected from the server, in order.
     */
    private val serverTabs = listOf("推荐", "头条", "24小时", "主编推荐", "要闻", "视频", "湘问")

    @Before
    fun emptyTheSavedColumns() {
        // the database helper is one per process, so a column saved by an earlier test is still there
        TableUtils.clearTable(NewsDBHelper.getInstance(RuntimeEnvironment.getApplication()).connectionSource, Dingyue_list::class.java)
    }

    @After
    fun stop() {
        server?.stop()
    }

    private fun showNewsTab(): NewsIndicatorFragment {
        val activity: FragmentActivity = Robolectric.buildActivity(NoNetworkActivity::class.java).setup().get()
        val fragment = NewsIndicatorFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun NewsIndicatorFragment.tabs(): List<String> {
        val pager = requireView().requireViewById<ViewPager>(R.id.mViewPager)
        // With no adapter yet there are no columns, so an empty list is returned.
        val adapter = pager.adapter ?: return emptyList()
        return (0 until adapter.count).map { adapter.getPageTitle(it).toString() }
    }

    /**
     * requireViewById throws if the id is missing, so a missing view fails the test instead of
     * reading as hidden.
     */
    private fun NewsIndicatorFragment.shown(id: Int) = requireView().requireViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun showsTheServersColumnsThenTheSavedOnesWhenTheServerFails() {
        server = TestSupport.startStubServer()
        val first = showNewsTab()
        // The first fragment's successful load leaves the columns saved. The server is then
        // stopped and set to null, so @After does not stop it a second time.
        TestSupport.waitFor { first.tabs() == serverTabs }
        server!!.stop()
        server = null

        val again = showNewsTab()
        // The tabs are read without waiting, so the saved columns have to be present as soon as
        // the fragment is created.
        assertEquals(serverTabs, again.tabs())
        // With saved columns, the failure shows only the top no-network view, not the full error
        // view, and the columns stay in place.
        TestSupport.waitFor { again.shown(R.id.iv_top_no_network) }
        assertEquals(false, again.shown(R.id.tips_error))
        assertEquals(serverTabs, again.tabs())
    }

    @Test
    fun withNothingSavedAFailureShowsTheErrorViewWhoseReloadBringsTheColumns() {
        val fragment = showNewsTab()
        // With nothing saved and no server, the error view appears and no columns are shown.
        TestSupport.waitFor { fragment.shown(R.id.tips_error) }
        assertEquals(emptyList<String>(), fragment.tabs())
        server = TestSupport.startStubServer()
        // The reload goes out again, this time with a server running.
        fragment.requireView().requireViewById<View>(R.id.tv_reload).performClick()
        TestSupport.waitFor { fragment.tabs() == serverTabs }
    }

    @Test
    fun theLocatedCitysColumnIsKeptAtIndexFour() {
        server = TestSupport.startStubServer()
        SharedPreferencesTools.setLocationAddress("长沙", "湖南省", "中国", "", "岳麓区")
        val fragment = showNewsTab()
        // Seven columns arrive before any location event, and none of them is a city.
        TestSupport.waitFor { fragment.tabs().size == 7 }
        RxBus.getInstance().post(LocationSuccessEvent())
        // The event inserts the city column at index 4, which makes eight columns.
        TestSupport.waitFor { fragment.tabs().size == 8 }
        assertEquals(listOf("推荐", "头条", "24小时", "主编推荐", "长沙", "要闻", "视频", "湘问"), fragment.tabs())

        // moving to another city puts its column in slot 4; the old city column, never chosen by
        // the user, leaves the tabs
        SharedPreferencesTools.setLocationAddress("株洲", "湖南省", "中国", "", "天元区")
        RxBus.getInstance().post(LocationSuccessEvent())
        TestSupport.waitFor { fragment.tabs()[4] == "株洲" }
        assertEquals(listOf("推荐", "头条", "24小时", "主编推荐", "株洲", "要闻", "视频", "湘问"), fragment.tabs())

        // back in 长沙, which the user has since put third: it changes places with slot 4's column
        val context = RuntimeEnvironment.getApplication()
        // Traced: inserting "长沙" at index 2 gives 推荐, 头条, 长沙, 24小时, 主编推荐, 株洲, …. The expected swap
        // with slot 4 then moves 主编推荐 to index 2 and 长沙 to index 4, leaves 株洲 at 5, and gives nine
        // columns in all.
        DingyueListModel.saveDingyueList(context, DingyueListModel.getColumnDingyue(context).apply { add(2, DingyueListModel.getCityColumn(context, "长沙")) }, arrayListOf())
        SharedPreferencesTools.setLocationAddress("长沙", "湖南省", "中国", "", "岳麓区")
        RxBus.getInstance().post(LocationSuccessEvent())
        TestSupport.waitFor { fragment.tabs()[4] == "长沙" }
        assertEquals(listOf("推荐", "头条", "主编推荐", "24小时", "长沙", "株洲", "要闻", "视频", "湘问"), fragment.tabs())
    }
}
