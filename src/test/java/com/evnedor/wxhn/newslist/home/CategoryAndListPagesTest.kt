/*
 * Checks how NewsCategoryFragment picks its child list pages by listType, and how the 24-hour list
 * pages and draws its sticky group headers. The data comes from a stub server started for each
 * test. Fragments get JSON-encoded NewsListParams and are committed at once into a new
 * NoNetworkActivity, and results are polled with TestSupport.waitFor. The private fields viewModel
 * and tagListener are read by reflection, so renaming either breaks this test.
 */
package com.evnedor.wxhn.newslist.home

import android.graphics.Rect
import android.os.Bundle
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.tips.NoNetworkActivity
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagInstance
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListFragment
import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListViewModel
import com.evnedor.wxhn.newslist.compose.newslistwithbanner.ComposeNewsListWithBannerFragment
import com.evnedor.wxhn.newslist.hot24newslist.NewHot24NewsFragment
import com.evnedor.wxhn.newslist.hot24newslist.adapter.ChannelNewsStickyItemDecoration
import com.evnedor.wxhn.newslist.hot24newslist.adapter.Hot24NewsAdapter
import com.evnedor.wxhn.newslist.maineditorrecommend.EditorListFragment
import com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews.Hot24NewsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.TestSupport

/** A column's category page choosing its list pages, and the 24-hour list loading and grouping. */
@RunWith(RobolectricTestRunner::class)
class CategoryAndListPagesTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = TestSupport.startStubServer()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun <F : Fragment> show(fragment: F, params: NewsListParams): F {
        fragment.arguments = Bundle().apply { putString("NewsListFragmentParams", GsonUtils.toJson(params)) }
        // Each call builds its own activity, so several pages shown in one test do not share a
        // fragment manager.
        val activity: FragmentActivity = Robolectric.buildActivity(NoNetworkActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * hot24Id and channelType are set the same way for every list type.
     */
    private fun params(classId: String, listType: String) = NewsListParams().also {
        it.classId = classId
        it.title = classId
        it.listType = listType
        it.hot24Id = "h24"
        it.channelType = ""
    }

    private fun pages(category: NewsCategoryFragment): List<Class<*>> {
        // Waits for at least one child page; distinct then turns several sub-channel pages of one
        // class into a single entry.
        TestSupport.waitFor { category.childFragmentManager.fragments.isNotEmpty() }
        return category.childFragmentManager.fragments.map { it.javaClass }.distinct()
    }

    @Test
    fun aCategoryPageChoosesItsListPagesByListType() {
        // The channel tags must be loaded before the page is shown, because the radio group is
        // read right after creation.
        TestSupport.waitFor { ChannelTagInstance.getInstance().getClassesById("xhn_5").size == 3 }
        val withSubChannels = show(NewsCategoryFragment(), params("xhn_5", ""))
        // One radio button per sub-channel class of xhn_5.
        assertEquals(3, withSubChannels.requireView().requireViewById<RadioGroup>(R.id.channel_radio_group).childCount)
        assertEquals(listOf(ComposeNewsListWithBannerFragment::class.java), pages(withSubChannels))

        assertEquals(listOf(NewHot24NewsFragment::class.java), pages(show(NewsCategoryFragment(), params("xhn_3", "hot_24_hours_news"))))
        // The same column with listType main_editor_recommend gets the editor list and no radio
        // buttons, even though xhn_5 has three classes.
        val editor = show(NewsCategoryFragment(), params("xhn_5", "main_editor_recommend"))
        assertEquals(listOf(EditorListFragment::class.java), pages(editor))
        assertEquals(0, editor.requireView().requireViewById<RadioGroup>(R.id.channel_radio_group).childCount)
    }

    @Test
    fun the24HourListLoadsTwoPagesWithAStickyHeaderWhereTheGroupChanges() {
        val page = show(NewHot24NewsFragment(), params("xhn_3", "hot_24_hours_news"))
        // viewModel is private in BaseNewsListFragment, so it is read by reflection.
        val field = BaseNewsListFragment::class.java.getDeclaredField("viewModel").apply { isAccessible = true }
        val viewModel = field.get(page) as BaseNewsListViewModel
        // Six rows come from the first page; the second page loads only when loadNextPage is
        // called, bringing the total to eight.
        TestSupport.waitFor { viewModel.dataCount == 6 }
        viewModel.loadNextPage()
        TestSupport.waitFor { viewModel.dataCount == 8 }
        val titles = viewModel.dataList.value!!.map { (it as Hot24NewsViewModel).title }
        assertEquals("长沙今日天气晴好", titles[0])
        assertEquals("岳麓书院春季开放", titles[5])

        val list: RecyclerView = page.requireView().requireViewById(R.id.recycler_view)
        // measure(0, 0) is unspecified in both directions; the layout then gives the list a
        // 20000-pixel height so its rows are laid out as children.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        val decoration = list.getItemDecorationAt(0)
        // A row carries a header when its decoration offset has a positive top, which gives rows
        // 0, 2 and 4, one per group.
        val headerRows = (0 until list.childCount).filter { i ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }.top > 0
        }
        assertEquals(listOf(0, 2, 4), headerRows)

        // past the end: the last row's group; a row on its way out has no adapter position (-1) and no header
        val tags = ChannelNewsStickyItemDecoration::class.java.getDeclaredField("tagListener").apply { isAccessible = true }
            .get(decoration) as ChannelNewsStickyItemDecoration.OnTagListener
        // Position 8 is one past the last row, index 7; it gets that row's tag and is not a group
        // start.
        assertEquals(tags.getTag(7), tags.getTag(8))
        assertEquals(false, tags.isGroupStart(8))
        assertNull(tags.getTag(-1))
        (list.adapter as Hot24NewsAdapter).apply { dataList.removeAt(0); notifyItemRemoved(0) }
        // No layout runs after notifyItemRemoved, so child 0 is still the removed row's view.
        assertEquals(0, Rect().also { decoration.getItemOffsets(it, list.getChildAt(0), list, RecyclerView.State()) }.top)
    }
}
