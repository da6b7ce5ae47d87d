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
import testsupport.TestSupport

/** Media accounts: following one through the app's service, the followed page, the home screen. */
@RunWith(RobolectricTestRunner::class)
class XinHuNanHaoTest {
    private lateinit var server: StubServer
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

    @Test
    fun aFollowedAccountLeadsTheFocusPageAboveItsPagedArticles() {
        assertEquals(1, runBlocking { service.bindAccount("1", "7002", "u1", 1) }.stateCode)

        val pages = mutableListOf<List<BaseViewModel>>()
        val model = XinHuNanHaoFocusPageModel(object : IBaseModelListener<List<BaseViewModel>> {
            override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
                pages += data!!
            }

            override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
            }
        })
        TestSupport.waitFor { pages.size == 1 }
        val accounts = (pages[0][0] as XinHuNanHaoFocusViewModel).items
        assertEquals(listOf("7002"), accounts.map { it.accountId })
        assertEquals("长沙发布", accounts[0].account_name)
        assertEquals("1", accounts[0].isFocus)
        assertEquals(listOf("7101", "7102"), pages[0].drop(1).map { it.router.newsId })

        model.loadNextPage()
        TestSupport.waitFor { pages.size == 2 }
        assertEquals(listOf("7103"), pages[1].drop(1).map { it.router.newsId })
    }

    /** The texts of the views inside the Compose content (the lists' cards), laid out first. */
    private fun shown() = Compose.layout().let { Compose.views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } }

    @Test
    fun theServiceOpensTheHomeWithItsTwoTabsOfTheAccountsArticlesAndBack() {
        service.init()
        val intent: Intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        val activity = Robolectric.buildActivity(XinHuNanHaoHomeActivity::class.java, intent).setup().get()
        TestSupport.waitFor { Compose.texts().containsAll(listOf("推荐", "关注")) }
        assertTrue(Compose.isSelected("推荐"))
        TestSupport.waitFor { shown().containsAll(listOf("张家界景区秋季开放时间调整", "长沙新增三条公交线路")) }

        Compose.click("关注")
        TestSupport.waitFor { Compose.isSelected("关注") }
        // the second page is a list of its own
        TestSupport.waitFor { activity.supportFragmentManager.fragments.size == 2 && "张家界景区秋季开放时间调整" in shown() }

        Compose.nodes().first { SemanticsActions.OnClick in it.config && SemanticsProperties.Role !in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(activity.isFinishing)
    }
}
