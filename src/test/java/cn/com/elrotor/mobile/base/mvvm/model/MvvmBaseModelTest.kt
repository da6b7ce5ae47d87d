/*
 * Tests a real paging model, WitnessPersonalVideoListModelV2, against the stub server, recording
 * every onLoadFinish and onLoadFail in a listener. Building the model starts its first load, and
 * loadNextPage asks for the next page. waitFor polls the recorded lists because results arrive on
 * other threads. The first test then stops the server and builds a second model to show that the
 * cached first page arrives together with a failure. The second test changes the API host so that
 * only the failure path runs.
 */
package cn.com.elrotor.mobile.base.mvvm.model

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.model.WitnessPersonalVideoListModelV2
import com.evnedor.wxhn.newslist.basenewslist.views.witnessview.WitnessViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.TestSupport

/** A paging model of the app loading from the stub server, then from its cache, and failing. */
@RunWith(RobolectricTestRunner::class)
class MvvmBaseModelTest {
    private lateinit var server: StubServer

    private class Recorder : IBaseModelListener<List<BaseViewModel>> {
        val pages = mutableListOf<Pair<List<String?>, PagingResult>>()
        val failures = mutableListOf<Pair<BaseBean?, PagingResult>>()

        override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
            // Keeps only the titles, each item cast to WitnessViewModel, together with the first
            // PagingResult. A null list or another item type fails the test here.
            pages += data!!.map { (it as WitnessViewModel).title } to pageResult[0]
        }

        override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
            // The error bean may be null. It is stored as given, with the first PagingResult.
            failures += errorBean to pageResult[0]
        }
    }

    @Before
    fun startServer() {
        server = TestSupport.startStubServer()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun loadsPagesFromTheServerThenTheFirstFromItsCache() {
        val recorder = Recorder()
        val model = WitnessPersonalVideoListModelV2(recorder, "0")
        TestSupport.waitFor { recorder.pages.size == 1 }
        model.loadNextPage()
        TestSupport.waitFor { recorder.pages.size == 2 }
        model.loadNextPage()
        TestSupport.waitFor { recorder.pages.size == 3 }
        assertEquals(listOf("江边的早晨", "橘子洲烟花"), recorder.pages[0].first)
        assertTrue(recorder.pages[0].second.isFirstPage)
        assertEquals(listOf("雨后的岳麓山"), recorder.pages[1].first)
        assertFalse(recorder.pages[1].second.isFirstPage)
        // The third load returns no items and is flagged empty, after which hasMore is false.
        assertTrue(recorder.pages[2].second.isEmpty)
        assertFalse(model.hasMore)

        // a new model shows the cached first page before its own request answers
        server.stop()
        val offline = Recorder()
        WitnessPersonalVideoListModelV2(offline, "0")
        // Both must arrive: the cached page and the failure of the request to the stopped server.
        TestSupport.waitFor { offline.pages.isNotEmpty() && offline.failures.isNotEmpty() }
        assertEquals(listOf("江边的早晨", "橘子洲烟花"), offline.pages[0].first)
        // The failure is tagged as the first page even though the cached content for that page was
        // already delivered.
        assertTrue(offline.failures[0].second.isFirstPage)
    }

    @Test
    fun aFailedRequestReachesOnLoadFailWithItsMessage() {
        // Replaces the host for every later API request, so this model's request fails.
        BaseNetworkApi.host = "http://127.0.0.1:1/"
        val recorder = Recorder()
        WitnessPersonalVideoListModelV2(recorder, "0", "7")
        TestSupport.waitFor { recorder.failures.isNotEmpty() }
        assertTrue(recorder.pages.isEmpty())
        assertTrue(recorder.failures[0].first!!.message!!.isNotEmpty())
        // No page came before the failure, and the failure is flagged empty.
        assertTrue(recorder.failures[0].second.isEmpty)
    }
}
