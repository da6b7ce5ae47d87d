package com.evnedor.wxhn.newslist.home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams
import com.evnedor.wxhn.newslist.compose.NewsListScreen
import com.evnedor.wxhn.newslist.compose.newslistwithbanner.ComposeNewsListWithBannerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import testsupport.TestSupport

/** A page column and a leader/special-topic tag list (Xinhunan variant): their column's news from the media platform, paged. */
@RunWith(RobolectricTestRunner::class)
class ColumnListsXinhunanTest {
    private lateinit var server: StubServer
    private val controllers = mutableListOf<ActivityController<FragmentActivity>>()

    @Before
    fun start() {
        TestSupport.composeDispatcherRestarted()
        server = TestSupport.startStubServer()
    }

    @After
    fun stop() {
        controllers.forEach { NewsListScreen.close(it) }
        server.stop()
    }

    /** The titles of the list the news-list fragment service gives for [listType] and column [classId], once it holds [count]. */
    private fun titles(listType: String, classId: String, count: Int): List<String?> {
        val list = VocServiceLoader.load(INewsListFragmentService::class.java)
            .getNewsListFragment(NewsListParams().also { it.listType = listType; it.classId = classId; it.title = classId })
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { controllers += it }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        val viewModel = ViewModelProvider(list)[ComposeNewsListWithBannerViewModel::class.java]
        NewsListScreen.waitFor(controller.get()) { viewModel.dataList.count { it.router != null } == count }
        return viewModel.dataList.mapNotNull { it.router?.title }
    }

    @Test
    fun aPageColumnAndATagListShowTheirColumnsNews() {
        // the page column's first page of six, and the next one when the list reaches its end
        val page = titles("page", "101", 12)
        assertEquals(listOf("长沙地铁新线开通试运营", "省政府常务会议研究部署重点工作"), page.take(2))
        assertEquals(listOf("目击：岳麓山的秋色", "张三"), page.subList(7, 9))
        assertEquals(listOf("省政府常务会议召开", "湘江新区发布新规"), titles("leader_related_news_and_zhuangti_tag_news_list", "xhn_51", 2))
    }
}
