/*
 * Tests witness video screens against a stub server that is started and stopped around each test.
 * The first test hosts WitnessPersonalListFragment for uid 7 and follows the totals events posted
 * on the bus as pages load. It pages on until the end toast, reloads on a delete event and checks
 * the extras of the detail intent. The second test drives WitnessVideoListModelV2 directly through
 * paging and a filter change. The third clicks the submit view with permissions granted and then
 * denied.
 */
package cn.com.elrotor.mobile.xhnmedia.witness

import android.Manifest
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.common.rxbusevent.WitnessDeleteEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPersonalTotalEvent
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.WitnessSubmitStandInActivity
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity
import cn.com.elrotor.mobile.xhnmedia.witness.home.models.WitnessVideoListModelV2
import cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.WitnessPersonalListFragment
import cn.com.elrotor.mobile.xhnmedia.witness.views.submitview.SubmitView
import com.evnedor.wxhn.newslist.basenewslist.views.witnessview.WitnessViewModel
import com.karumi.dexter.DexterActivity
import kotlinx.android.synthetic.main.fragment_witness_list.mRecyclerView
import kotlinx.android.synthetic.main.fragment_witness_list.mSmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testsupport.TestSupport

/** Witness videos: a user's grid, the class lists and their filter, the submit button. */
@RunWith(RobolectricTestRunner::class)
class WitnessVideosTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = TestSupport.startStubServer()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Collects every WitnessPersonalTotalEvent posted while it is registered. The tests read only
     * the last event, so only the latest totals are checked.
     */
    class TotalsRecorder {
        val totals = mutableListOf<WitnessPersonalTotalEvent>()

        @Subscribe
        fun onTotals(event: WitnessPersonalTotalEvent) {
            totals += event
        }
    }

    @Test
    fun aUsersGridPagesToItsEndReloadsOnDeleteAndOpensTheDetail() {
        val totals = TotalsRecorder().also { RxBus.getInstance().register(it) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The uid argument is the user whose list is loaded, and it reaches the detail intent as
        // uId.
        val fragment = WitnessPersonalListFragment().apply { arguments = Bundle().apply { putString("uid", "7") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = fragment.mRecyclerView.adapter!!
        TestSupport.waitFor { adapter.itemCount == 2 }
        // total is a string while passed is an int. After the first page of two items, the event
        // reports total "4" and 2 passed.
        assertEquals("4", totals.totals.last().total)
        assertEquals(2, totals.totals.last().passed)

        fragment.mSmartRefreshLayout.autoLoadMore()
        TestSupport.waitFor { adapter.itemCount == 4 }
        // With four items loaded, the latest event reports 3 passed and 0 failed.
        assertEquals(3, totals.totals.last().passed)
        assertEquals(0, totals.totals.last().failed)
        fragment.mSmartRefreshLayout.autoLoadMore()
        // A third load finds nothing more. The end is reported by a toast, which is polled for
        // because it arrives asynchronously.
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "没有更多数据了" }
        // Once the end has been reached, autoLoadMore returns false.
        assertFalse(fragment.mSmartRefreshLayout.autoLoadMore())

        // The delete event reloads from the start, which brings the count back to the first page's
        // two items.
        RxBus.getInstance().post(WitnessDeleteEvent())
        TestSupport.waitFor { adapter.itemCount == 2 }

        shadowOf(Looper.getMainLooper()).idle()
        // Position 1 is clicked, so after the reload the intent carries index "1" and page "1".
        fragment.mRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(WitnessDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.getBooleanExtra("isFromPersonal", false))
        assertEquals("7", detail.getStringExtra("uId"))
        assertEquals("1", detail.getStringExtra("index"))
        assertEquals("1", detail.getStringExtra("page"))
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        assertEquals(listOf("w1", "w2"), (detail.getSerializableExtra("videoList") as ArrayList<Witness>).map { it.id })
        RxBus.getInstance().unregister(totals)
    }

    @Test
    fun aClassListLoadsAgainForAnotherFilter() {
        val pages = mutableListOf<List<String?>>()
        val model = WitnessVideoListModelV2(object : IBaseModelListener<List<BaseViewModel>> {
            override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
                pages += data!!.map { (it as WitnessViewModel).title }
            }

            override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
            }
        }, "1")
        TestSupport.waitFor { pages.size == 1 }
        assertEquals(listOf("江边的早晨", "橘子洲烟花"), pages[0])
        // cursor reads "1" after the first page.
        assertEquals("1", model.cursor)
        model.loadNextPage()
        TestSupport.waitFor { pages.size == 2 }
        // witnesses builds up across pages: two from the first page and one from the second make
        // 3.
        assertEquals(3, model.witnesses.size)

        // Changing the filter drops the built-up list and loads again from the start, so witnesses
        // then holds only w4 and w5.
        model.updateFilter("2", "new")
        TestSupport.waitFor { pages.size == 3 }
        assertEquals(listOf("洞庭湖的候鸟", "雨后的岳麓山"), pages[2])
        assertEquals(listOf("w4", "w5"), model.witnesses.map { it.id })
    }

    @Test
    fun theSubmitButtonAsksForPermissionsThenOpensTheSubmitScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val submit = SubmitView(activity)
        // The three permissions are always granted or denied together.
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)

        // granted: the button opens the submit screen
        shadowOf(app).grantPermissions(*permissions)
        submit.findViewById<View>(R.id.witness_submit_show).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With every permission granted, the click starts the submit activity directly, with no
        // permission screen in between.
        assertEquals(WitnessSubmitStandInActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // collapsed and not granted: the small button asks for the permissions and opens nothing
        submit.collapse()
        assertEquals(View.GONE, submit.findViewById<View>(R.id.witness_submit_show).visibility)
        assertEquals(View.VISIBLE, submit.findViewById<View>(R.id.witness_submit_hide).visibility)
        shadowOf(app).denyPermissions(*permissions)
        submit.findViewById<View>(R.id.witness_submit_hide).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With the permissions denied, the click starts Dexter's permission request activity.
        assertEquals(DexterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // No second activity follows, so the submit screen is not opened while the permissions are
        // missing.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
