/*
 * Checks following media accounts through IXinHuNanHaoService, which VocServiceLoader provides.
 * Follows made for the signed-in user decide what the focus page model returns: an accounts entry
 * first, then the followed accounts' articles, page by page. Calling the service's init opens a
 * home activity with two Compose tabs, each with its own list fragment. Each test resets the
 * Compose dispatcher and then starts a stub server.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao

import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.common.router.xinhunanhao.IXinHuNanHaoService
import cn.com.elrotor.mobile.wxhn.splash.Compose
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.XinHuNanHaoFocusPageModel
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.XinHuNanHaoFocusViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.xinhunanhao.recommend.XinHuNanHaoFocusView
import com.evnedor.wxhn.newslist.compose.NewsListScreen
import kotlinx.coroutines.runBlocking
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
import testsupport.SignIn
import testsupport.TestSupport

/** Media accounts: following one through the app's service, the followed page, the home screen. */
@RunWith(RobolectricTestRunner::class)
class XinHuNanHaoTest {
    private lateinit var server: StubServer
    /**
     * This getter loads the service again on each access instead of caching it.
     */
    private val service get() = VocServiceLoader.load(IXinHuNanHaoService::class.java)

    @Before
    fun startServer() {
        TestSupport.composeDispatcherRestarted()
        server = TestSupport.startStubServer()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Loads the focus page and, when the first page holds more than two entries, also loads the
     * next page. For example, [accounts, 7101, 7102] has size 3, so a second page is fetched;
     * after an unfollow, [accounts, 7102] has size 2, so it is not.
     */
    private fun focusPages(): MutableList<List<BaseViewModel>> {
        val pages = mutableListOf<List<BaseViewModel>>()
        val model = XinHuNanHaoFocusPageModel(object : IBaseModelListener<List<BaseViewModel>> {
            override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
                // A null page fails here, on the thread that delivers it.
                pages += data!!
            }

            override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
            }
        })
        TestSupport.waitFor { pages.size == 1 }
        if (pages[0].size > 2) {
            model.loadNextPage()
            TestSupport.waitFor { pages.size == 2 }
        }
        return pages
    }

    @Test
    fun theFocusPageShowsTheFollowedAccountsAboveTheirPagedArticles() {
        SignIn.asUser("7", "token-7")
        // The last argument is 1 to follow and 0 to unfollow, as the unfollow call below shows.
        assertEquals(1, runBlocking { service.bindAccount("1", "7002", "token-7", 1) }.stateCode)
        assertEquals(1, runBlocking { service.bindAccount("1", "7001", "token-7", 1) }.stateCode)
        // another user's follow is not this user's
        assertEquals(1, runBlocking { service.bindAccount("1", "7003", "token-8", 1) }.stateCode)

        val pages = focusPages()
        // The first entry of a page is the accounts row, and its items are the followed accounts.
        val accounts = (pages[0][0] as XinHuNanHaoFocusViewModel).items
        assertEquals("长沙发布", accounts.first { it.accountId == "7002" }.account_name)
        // isFocus is a string, and "1" marks the account as followed.
        assertEquals("1", accounts[0].isFocus)
        // drop(1) skips the accounts row, leaving only the articles' ids.
        assertEquals(listOf("7101", "7102"), pages[0].drop(1).map { it.router.newsId })
        assertEquals(listOf("7103"), pages[1].drop(1).map { it.router.newsId })

        // unfollowing 湖南文旅 takes its articles off the page
        assertEquals(1, runBlocking { service.bindAccount("1", "7001", "token-7", 0) }.stateCode)
        // After the unfollow, the page is built again from scratch, and only 7102 is left.
        assertEquals(listOf("7102"), focusPages()[0].drop(1).map { it.router.newsId })
    }

    /** The texts of the views inside the Compose content (the lists' cards), laid out first. */
    private fun shown() = Compose.layout().let { Compose.views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } }

    @Test
    fun theServiceOpensTheHomeWithItsTwoTabsOfTheAccountsArticlesAndBack() {
        SignIn.asUser("7", "token-7")
        runBlocking { service.bindAccount("1", "7001", "token-7", 1) }
        runBlocking { service.bindAccount("1", "7002", "token-7", 1) }
        // init() starts the home activity, whose intent is then taken from the application's queue
        // of started activities.
        service.init()
        val intent: Intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        val controller = Robolectric.buildActivity(XinHuNanHaoHomeActivity::class.java, intent).setup()
        val activity = controller.get()
        TestSupport.waitFor { Compose.texts().containsAll(listOf("推荐", "关注")) }
        // The 推荐 tab is the one selected when the activity opens.
        assertTrue(Compose.isSelected("推荐"))
        TestSupport.waitFor { shown().containsAll(listOf("张家界景区秋季开放时间调整", "长沙新增三条公交线路")) }
        // above them, the followed accounts in a row
        val accounts = Compose.views().filterIsInstance<XinHuNanHaoFocusView>().first { it.isShown }
        // The followed accounts show in this order above the articles.
        assertEquals(listOf("湖南文旅", "长沙发布"), NewsListScreen.viewTexts(accounts))

        Compose.click("关注")
        TestSupport.waitFor { Compose.isSelected("关注") }
        // the second page is a list of its own
        TestSupport.waitFor { activity.supportFragmentManager.fragments.size == 2 && "张家界景区秋季开放时间调整" in shown() }

        // The first clickable node that has no Role is used as the back action, and invoking it
        // must finish the activity.
        Compose.nodes().first { SemanticsActions.OnClick in it.config && SemanticsProperties.Role !in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(activity.isFinishing)
        // its lists end with it, before this host empties the main looper for the next test
        NewsListScreen.close(controller)
    }
}
