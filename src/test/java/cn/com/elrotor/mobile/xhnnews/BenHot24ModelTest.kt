/*
 * Loads the 24-hour hot video list through BenHot24Model, with an inline listener that copies each
 * list it receives. It then calls refresh and expects a second delivery. The first list is checked
 * by item IDs and by the VideoViewModel each item carries as baseViewModel.
 */
package cn.com.elrotor.mobile.xhnnews

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.BenHot24Model
import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.viewModle.BenHot24ItemViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.TestSupport

/** The 24h hot short videos, each with its news list item; a refresh starts the list again. */
@RunWith(RobolectricTestRunner::class)
class BenHot24ModelTest {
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
    fun hotVideosCarryTheirListItemsAndARefreshReplacesThem() {
        val results = mutableListOf<List<BenHot24ItemViewModel>>()
        val model = BenHot24Model(object : IBaseModelListener<List<BenHot24ItemViewModel>> {
            override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BenHot24ItemViewModel>?, vararg pageResult: PagingResult) {
                // toList copies the delivered list, so if the model reuses or clears its list on
                // refresh, the first recorded result stays unchanged.
                results += data!!.toList()
            }

            override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
            }
        })
        TestSupport.waitFor { results.size == 1 }
        val first = results[0]
        assertEquals(listOf("v1", "v2", "v3", "v4", "v5"), first.map { it.ID })
        // The third item, ID "v3", is the one whose video fields are checked.
        val video = first[2].baseViewModel as VideoViewModel
        assertEquals("橘子洲的夜晚", video.title)
        // The video url is expected as a bare path, with no host put in front.
        assertEquals("/video/v3.mp4", video.videoPackage.video.url)
        assertEquals(102, video.media.account_id)

        model.refresh()
        TestSupport.waitFor { results.size == 2 }
        // A second delivery of 5 items, not 10, shows that the refresh replaces the list instead
        // of adding to it.
        assertEquals(5, results[1].size)
    }
}
