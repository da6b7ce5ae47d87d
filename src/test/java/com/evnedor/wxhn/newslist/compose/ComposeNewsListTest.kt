/*
 * Drives the Compose news-list fragments inside a Robolectric activity against a stub server, and
 * checks both what their view models hold and what reaches the screen. Each test restarts the
 * Compose dispatcher and starts a fresh stub server. It then opens one list fragment through open,
 * as a child of ScrollFollowingParent. After that it polls with waitFor, which draws a frame
 * before each check so Compose can recompose. The helpers scroll through the view model's own
 * scope and list state, and tap by walking the semantics tree. stopServer uses controller, so
 * every test must call open first.
 */
package com.evnedor.wxhn.newslist.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.ComposableStatus
import cn.com.elrotor.mobile.base.customview.RemoveRecyclerviewItemEvent
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonRefreshEvent
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.wxhn.AppScreen
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.XinHuNanHaoFocusViewModel
import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListFragment
import com.evnedor.wxhn.newslist.basenewslist.views.banner.BannerViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.functionmenu.FunctionMenuViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuan.JingXuanViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuansmall.JingXuanSmallViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuanvertical.JingXuanVerticalViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.listcard.ListcardViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.newsnormal.NewsNormalViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.rewen.ReWenViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.compose.airefresh.ComposeAiRefreshNewsListFragment
import com.evnedor.wxhn.newslist.compose.airefresh.ComposeAiRefreshNewsListViewModel
import com.evnedor.wxhn.newslist.compose.basenewslist.BaseNewsListViewModel
import com.evnedor.wxhn.newslist.compose.newslistwithbanner.ComposeNewsListWithBannerFragment
import com.evnedor.wxhn.newslist.compose.newslistwithbanner.ComposeNewsListWithBannerViewModel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import testsupport.TestSupport

/** A parent page of the lists, as the channel page is: it follows how far its list scrolls. */
class ScrollFollowingParent : Fragment(), BaseNewsListFragment.INewsListScrollListener {
    /**
     * Net sum of every distance the list reports; it starts at 0 for each test instance, so a test
     * can wait for it to turn positive.
     */
    var scrolled = 0

    /**
     * Each call adds its distance unchanged, so scrolled holds the total of all calls rather than
     * the last one.
     */
    override fun onNewsListScroll(distance: Int) {
        scrolled += distance
    }

    /**
     * The child list needs a container with a known id; open adds the list into LIST_CONTAINER
     * through the child fragment manager, so this view must exist first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = LIST_CONTAINER }

    companion object {
        const val LIST_CONTAINER = 0x7f0a7777
    }
}

/** The Compose news lists as the channel pages open them: pages from the server, shown as cards. */
@RunWith(RobolectricTestRunner::class)
class ComposeNewsListTest {
    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<FragmentActivity>
    /**
     * JUnit makes a new test instance per test, so each test gets a fresh parent with scrolled at
     * 0.
     */
    private val parent = ScrollFollowingParent()

    @Before
    fun startServer() {
        TestSupport.composeDispatcherRestarted()
        server = TestSupport.startStubServer()
    }

    @After
    fun stopServer() {
        // NewsListScreen.close destroys the activity and idles the main looper for a second; this
        // runs before the server stops, and it throws if open never set controller.
        NewsListScreen.close(controller)
        server.stop()
    }

    /** Opens [list] with the arguments the channel adapter gives, inside the scroll-following parent. */
    private fun <VM : BaseNewsListViewModel> open(list: Fragment, vmClass: Class<VM>, classId: String, listType: String? = null): VM {
        // The fragments read their settings as JSON-encoded NewsListParams under this key; classId
        // picks the stub pages (101 gives a paged list, 102 a short one, xhn_1 the recommended
        // modules).
        list.arguments = Bundle().apply {
            putString("NewsListFragmentParams", GsonUtils.toJson(NewsListParams().apply {
                title = "要闻"
                this.classId = classId
                this.listType = listType
            }))
        }
        // setup takes the activity through create, start and resume, so fragments committed
        // afterwards come up resumed.
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragments = controller.get().supportFragmentManager
        // commitNow runs each transaction at once: the parent's view, and with it LIST_CONTAINER,
        // exists before the list is added into it.
        fragments.beginTransaction().add(android.R.id.content, parent).commitNow()
        parent.childFragmentManager.beginTransaction().add(ScrollFollowingParent.LIST_CONTAINER, list).commitNow()
        // Scoped to the list fragment, so this is the same instance the fragment gets for vmClass
        // from its own store.
        return ViewModelProvider(list)[vmClass]
    }

    /**
     * A row without a router gives a null title, as the end row does in
     * anEndRowFollowsTheLastPage.
     */
    private fun titles(vm: BaseNewsListViewModel) = vm.dataList.map { it.router?.title }

    private fun viewTexts() = NewsListScreen.viewTexts(controller.get().window.decorView)

    private fun waitFor(condition: () -> Boolean) = NewsListScreen.waitFor(controller.get(), condition)

    /**
     * scrollToItem suspends, so it is launched in the view model's scope; scope and listState are
     * set only once the list has composed, and the non-null asserts throw before that.
     */
    private fun scrollTo(vm: BaseNewsListViewModel, index: Int) {
        vm.scope!!.launch { vm.listState!!.scrollToItem(index) }
        waitFor { vm.listState!!.firstVisibleItemIndex == index }
    }

    /**
     * Depth-first: returns the node itself if any of its Text entries equals text, otherwise the
     * first match among its children in order, or null when none matches.
     */
    private fun findNode(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
        else node.children.firstNotNullOfOrNull { findNode(it, text) }

    /** Taps the Compose element showing [text] (or the element that holds it). */
    private fun tap(text: String) {
        // Each step of generateSequence yields all children of the previous level's view groups,
        // and ifEmpty(null) ends it; flattening gives breadth-first order, and the first
        // RootForTest is the Compose host view. first throws if there is none.
        val compose = generateSequence(listOf<View>(controller.get().window.decorView)) { views ->
            views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<RootForTest>().first()
        // The unmerged tree keeps the text node separate from any clickable parent that would
        // otherwise absorb it.
        var node = findNode(compose.semanticsOwner.unmergedRootSemanticsNode, text)!!
        // Climbs to the nearest ancestor carrying OnClick; reaching the root without one throws on
        // parent!!.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        // Invokes the click action directly instead of sending touch events.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun listPageLoadsItsPagesFromTheServerAndShowsTheirTitles() {
        val vm = open(ComposeNewsListWithBannerFragment(), ComposeNewsListWithBannerViewModel::class.java, "101")
        waitFor { viewTexts().contains("长沙地铁新线开通试运营") }
        assertEquals(ViewStatus.SHOW_CONTENT, vm.composableStatusLiveData.value)
        // the first page's end is within the load-more threshold (3), so the second page follows
        waitFor { vm.dataList.size == 12 }
        // Twelve rows in server order: the second page is appended after the first, not put in its
        // place.
        assertEquals(listOf("长沙地铁新线开通试运营", "省政府常务会议研究部署重点工作", "洞庭湖湿地迎来候鸟越冬",
            "湘江两岸灯光秀今晚上演", "图集：张家界云海", "视频：橘子洲焰火",
            "话题：你心中的湖南味道", "目击：岳麓山的秋色", "张三", "省领导调研乡村振兴", "今日要闻", "大会开幕"), titles(vm))
        // After this, row 6 is first visible, so rows 6 and 7 must now be composed and their texts
        // present.
        scrollTo(vm, 6)
        waitFor { viewTexts().containsAll(listOf("话题：你心中的湖南味道", "目击：岳麓山的秋色")) }
        // the list told its parent how far it went
        waitFor { parent.scrolled > 0 }
    }

    @Test
    fun bottomTabTapScrollsUpAndRefreshReplacesTheList() {
        val vm = open(ComposeNewsListWithBannerFragment(), ComposeNewsListWithBannerViewModel::class.java, "101")
        waitFor { vm.dataList.size == 12 }
        // toList takes a snapshot, so the old row objects can still be compared after the refresh
        // changes dataList.
        val before = vm.dataList.toList()
        // Scrolling away first makes the jump back to index 0 observable.
        scrollTo(vm, 5)
        RxBus.getInstance().post(MainActivityBottomItemNewsButtonRefreshEvent())
        // Done only when the size is back to 12, row 0 is a new object (identity, not equality),
        // and refreshing has cleared.
        waitFor { vm.dataList.size == 12 && vm.dataList[0] !== before[0] && !vm.refreshing }
        assertEquals(0, vm.listState!!.firstVisibleItemIndex)
        // the first page came again in place of the old list, not after it
        assertEquals(before.map { it.router.title }, titles(vm))
        // Row 6 is also a new object, so the rows after the first were fetched again rather than
        // kept.
        assertNotSame(before[6], vm.dataList[6])
    }

    @Test
    fun cardsFollowThePageAndCanBeRemoved() {
        val vm = open(ComposeNewsListWithBannerFragment(), ComposeNewsListWithBannerViewModel::class.java, "101")
        waitFor { vm.dataList.size == 12 }
        waitFor { vm.dataList[0].composableStatus.value == ComposableStatus.ON_RESUMED }
        // Checked right after pause without waitFor, so every card's status must change during the
        // pause call itself.
        controller.pause()
        assertTrue(vm.dataList.all { it.composableStatus.value == ComposableStatus.ON_PAUSED })
        controller.resume()
        assertTrue(vm.dataList.all { it.composableStatus.value == ComposableStatus.ON_RESUMED })

        val second = vm.dataList[1]
        // The event carries the card instance; the list drops that row, so the size falls from 12
        // to 11.
        RxBus.getInstance().post(RemoveRecyclerviewItemEvent(second as BaseViewModel))
        waitFor { vm.dataList.size == 11 }
        assertTrue(second !in vm.dataList)
    }

    @Test
    fun unreachableServerShowsTheErrorAndRetryLoads() {
        // Points the shared network host at an address with no stub server behind it, so the first
        // load fails into REFRESH_ERROR with an empty list.
        BaseNetworkApi.host = "http://127.0.0.1:9/"
        val vm = open(ComposeNewsListWithBannerFragment(), ComposeNewsListWithBannerViewModel::class.java, "101")
        waitFor { vm.composableStatusLiveData.value == ViewStatus.REFRESH_ERROR }
        waitFor { AppScreen.texts().contains("重新加载") }
        assertTrue(vm.dataList.isEmpty())

        // The host is set back before the tap, so the retry reaches the stub server.
        BaseNetworkApi.host = server.url()
        tap("重新加载")
        waitFor { viewTexts().contains("长沙地铁新线开通试运营") }
        assertEquals(ViewStatus.SHOW_CONTENT, vm.composableStatusLiveData.value)
    }

    @Test
    fun anEndRowFollowsTheLastPage() {
        val vm = open(ComposeNewsListWithBannerFragment(), ComposeNewsListWithBannerViewModel::class.java, "102")
        waitFor { vm.dataList.lastOrNull() is EndViewModel }
        // Two rows from the single page, then the end row, which has no router and so a null
        // title.
        assertEquals(listOf("短名单第一条", "短名单第二条", null), titles(vm))
        waitFor { viewTexts().contains("没有更多了") }
    }

    @Test
    fun recommendedPageShowsACardForEachModuleItKnows() {
        val vm = open(ComposeAiRefreshNewsListFragment(), ComposeAiRefreshNewsListViewModel::class.java, "xhn_1",
            NewsListStringType.TUIJIAN.value)
        // unknown modules show no card; a short-video module shows one card per video
        waitFor { vm.dataList.size == 13 }
        // Thirteen cards in module order; the two VideoViewModel entries at 7 and 11 come from one
        // short-video module, one per video.
        assertEquals(listOf(BannerViewModel::class.java, NewsNormalViewModel::class.java, FunctionMenuViewModel::class.java,
            JingXuanViewModel::class.java, JingXuanSmallViewModel::class.java, JingXuanVerticalViewModel::class.java,
            ReWenViewModel::class.java, VideoViewModel::class.java, ListcardViewModel::class.java,
            ListcardViewModel::class.java, ListcardViewModel::class.java, VideoViewModel::class.java,
            XinHuNanHaoFocusViewModel::class.java),
            vm.dataList.map { it.javaClass })
        assertEquals(listOf("轮播一", "轮播二"), (vm.dataList[0] as BannerViewModel).bannerList.map { it.title })
        assertEquals("24小时热闻", (vm.dataList[8] as ListcardViewModel).title)
        assertEquals(28, (vm.dataList[8] as ListcardViewModel).cardType)
        assertEquals("/video/a2.mp4", (vm.dataList[7] as VideoViewModel).videoPackage.video.url)
        waitFor { viewTexts().containsAll(listOf("轮播一", "推荐新闻一", "政务服务")) }
    }
}
