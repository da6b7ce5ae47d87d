/*
 * Runs two checks on witness video lists against the server that TestSupport starts before each
 * test and stops after it, with RequestLog cleared first so each test sees only its own requests.
 * The first test puts WitnessPersonalListFragment into a bare FragmentActivity and records totals
 * posted on RxBus through WitnessVideosTest.TotalsRecorder. It then waits for the adapter's first
 * page, asks the refresh layout for more, and checks every logged userlist request. The second
 * test builds WitnessVideoListModelV2 with an inline listener and reads the titles of the first
 * page it delivers.
 */
package cn.com.elrotor.mobile.xhnmedia.witness

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.xhnmedia.witness.home.models.WitnessVideoListModelV2
import cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.WitnessPersonalListFragment
import com.evnedor.wxhn.newslist.basenewslist.views.witnessview.WitnessViewModel
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import kotlinx.android.synthetic.main.fragment_witness_list.mRecyclerView
import kotlinx.android.synthetic.main.fragment_witness_list.mSmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.RequestLog
import testsupport.TestSupport

/** Witness videos on the Xinhunan variant, from the media platform: a witness's own grid and a class list. */
@RunWith(RobolectricTestRunner::class)
class WitnessXinhunanTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = TestSupport.startStubServer()
        RequestLog.clear()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun aWitnessesGridCountsTheTotalAndPagesOn() {
        // The recorder is registered before the fragment exists, so the totals posted along with
        // the first page are captured.
        val totals = WitnessVideosTest.TotalsRecorder().also { RxBus.getInstance().register(it) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The uid "7" passed here is the value the request check below expects as the uid query
        // parameter on every userlist call.
        val fragment = WitnessPersonalListFragment().apply { arguments = Bundle().apply { putString("uid", "7") } }
        // commitNow attaches the fragment and its view at once, so mRecyclerView can be read on
        // the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = fragment.mRecyclerView.adapter!!
        // The first page holds 2 items while the reported total is "4"; the other 2 arrive only
        // after the load-more below, which brings the count to 4.
        TestSupport.waitFor { adapter.itemCount == 2 }
        assertEquals("4", totals.totals.last().total)
        fragment.mSmartRefreshLayout.autoLoadMore()
        TestSupport.waitFor { adapter.itemCount == 4 }
        // all() on an empty list is true, so this check means something only because the item
        // waits above show that both pages did load.
        assertTrue(RequestLog.to("/witness/userlist").all { it.path == "/xhnrmt/witness/userlist" && it.params["uid"] == "7" })
        val layout = fragment.mSmartRefreshLayout
        // The ClassicsHeader is searched for among the refresh layout's direct children only,
        // index 0 up to childCount.
        assertTrue((0 until layout.childCount).any { layout.getChildAt(it) is ClassicsHeader })
        RxBus.getInstance().unregister(totals)
    }

    @Test
    fun aClassListComesFromTheMediaPlatform() {
        // Each listener callback adds one list of titles, and the wait below expects exactly one.
        val pages = mutableListOf<List<String?>>()
        WitnessVideoListModelV2(object : IBaseModelListener<List<BaseViewModel>> {
            override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
                // The cast expects every delivered item to be a WitnessViewModel.
                pages += data!!.map { (it as WitnessViewModel).title }
            }

            override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
            }
        }, "1")
        TestSupport.waitFor { pages.size == 1 }
        assertEquals(listOf("江边的早晨", "橘子洲烟花"), pages[0])
        // single() fails if the list path was requested zero times or more than once, so the model
        // has to make exactly one call.
        assertEquals("/xhnrmt/witness/list", RequestLog.to("/witness/list").single().path)
    }
}
