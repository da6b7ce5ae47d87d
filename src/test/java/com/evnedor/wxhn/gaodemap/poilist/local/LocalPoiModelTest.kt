/*
 * Checks LocalPoiModel, which waits for a location fix from LocationClient and loads places near
 * it for a keyword. Each place maps to a PoiItemModel with id, title, joined keys, distance,
 * image, address and a router. The listener records each delivered page together with its first
 * PagingResult. The second test checks that refreshing does not leave extra loads running for
 * later fixes.
 */
package com.evnedor.wxhn.gaodemap.poilist.local

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.common.router.gaodemapservice.PoiItemModel
import com.baidu.location.LocationClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.TestSupport

/** The places around a location fix, loaded page by page from the server. */
@RunWith(RobolectricTestRunner::class)
class LocalPoiModelTest {
    private lateinit var server: StubServer
    /**
     * JUnit creates a new test instance for each test, so this list starts empty every time.
     */
    private val pages = mutableListOf<Pair<List<PoiItemModel>, PagingResult>>()

    private val listener = object : IBaseModelListener<List<BaseViewModel>> {
        override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
            // pageResult[0] throws if the model reports no paging result.
            pages += data!!.map { it as PoiItemModel } to pageResult[0]
        }

        override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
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
    fun placesAroundAFixAreLoadedPageByPageAndMapped() {
        // The fix is delivered before the model is built, so the model can query around it at
        // once.
        LocationClient.deliver(28.1940, 112.9770)
        val model = LocalPoiModel(listener, "景点")

        TestSupport.waitFor { pages.size == 1 }
        val first = pages[0].first
        assertEquals(listOf("301", "302"), first.map { it.id })
        assertEquals(listOf("橘子洲景区", "岳麓山"), first.map { it.title })
        // A place's keys are joined with " | ".
        assertEquals("景点 | 公园 | 烟花", first[0].keys)
        assertEquals(listOf("1.7km", "3.9km"), first.map { it.distance })
        assertEquals("/img/poi301.png", first[0].imageUrl)
        assertEquals("长沙市岳麓区橘子洲头", first[0].address)
        assertEquals("301", first[0].router.newsId)
        assertEquals("橘子洲景区", first[0].router.title)
        // The first page must be flagged as the first page.
        assertTrue(pages[0].second.isFirstPage)

        model.loadNextPage()
        TestSupport.waitFor { pages.size == 2 }
        assertEquals(listOf("湖南省博物馆"), pages[1].first.map { it.title })
        // The next page goes on with the remaining places, with their own keys.
        assertEquals("景点 | 博物馆", pages[1].first[0].keys)
    }

    @Test
    fun aReloadLeavesOneClientAskingForPlaces() {
        LocationClient.deliver(28.1940, 112.9770)
        val model = LocalPoiModel(listener, "景点")
        TestSupport.waitFor { pages.size == 1 }
        // refresh() triggers a second load, which delivers the second page.
        model.refresh()
        TestSupport.waitFor { pages.size == 2 }

        // the next fix: one page for it, not one for each load
        LocationClient.deliver(28.1950, 112.9780)
        TestSupport.waitFor { pages.size >= 3 }
        val settled = System.currentTimeMillis() + 500
        // This waits another 500 ms so a late duplicate page would arrive before the count is
        // checked.
        TestSupport.waitFor { System.currentTimeMillis() > settled }
        assertEquals(3, pages.size)
    }
}
