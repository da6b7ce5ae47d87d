/*
 * Checks the complaints channel. The fragment from XiangWenService is hosted in a plain
 * FragmentActivity, and its home blocks, headline and video clicks, and menu entries are checked.
 * The search, reporter action and followed complaint models are driven through a ModelRecorder. A
 * stub server runs for each test, and one test stops it partway to check the cached fallback.
 */
package cn.com.elrotor.mobile.xiangwen

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService
import cn.com.elrotor.mobile.wxhn.AppScreen
import cn.com.elrotor.mobile.wxhn.splash.Compose
import cn.com.elrotor.mobile.xhnmessage.ModelRecorder
import cn.com.elrotor.mobile.xiangwen.myfollowedcomplaint.MyFollowedComplaintModel
import cn.com.elrotor.mobile.xiangwen.reporteraction.ReporterActionModel
import cn.com.elrotor.mobile.xiangwen.reporteraction.views.itemview.ReporterActionRecyclerViewItemViewModel
import cn.com.elrotor.mobile.xiangwen.search.XiangWenSearchModel
import cn.com.elrotor.mobile.xiangwen.views.itemview.XiangWenRecyclerViewItemViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.voc.xhn.social_sdk_library.WebStandInActivity
import stubserver.StubServer
import testsupport.SignIn
import testsupport.TestSupport

/** The complaints channel: its home blocks in the news tab's fragment, search, follow-ups, follows. */
@RunWith(RobolectricTestRunner::class)
class XiangWenTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = TestSupport.startStubServer()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theChannelFragmentShowsTheHomeBlocks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // VocServiceLoader supplies the service implementation, and the !! fails the test if none
        // is registered.
        val fragment = VocServiceLoader.load(XiangWenService::class.java)!!.createFragment()
        // commitNow attaches the fragment at once, so its load starts before the wait below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // 我要投诉 showing is taken as the sign that the home blocks have loaded.
        TestSupport.waitFor(30_000) { AppScreen.texts().contains("我要投诉") }
        // The whole list of shown texts must match in order, so an extra or reordered block fails
        // the test.
        assertEquals(
            listOf("问政直通车开通", "部门回复率上升", "我的投诉", "部门榜单", "我要投诉",
                "回复 停水问题两天内解决", "夜间施工将被严查", "记者探访停水小区", "路灯修复现场"),
            AppScreen.texts()
        )
    }

    @Test
    fun aHeadlineOrVideoOpensItsArticleAndAMenuEntryItsAddress() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, VocServiceLoader.load(XiangWenService::class.java)!!.createFragment()).commitNow()
        TestSupport.waitFor(30_000) { AppScreen.texts().contains("我要投诉") }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Takes the next started intent off the queue, waiting until a click has produced one.
        fun opened(): Intent {
            var intent: Intent? = null
            TestSupport.waitFor { app.nextStartedActivity?.also { intent = it } != null }
            return intent!!
        }
        Compose.click("夜间施工将被严查")
        assertEquals("xw4", (opened().getSerializableExtra("router") as BaseRouter).newsId)
        // Opening a headline records its title in the read history, which is written after the
        // launch, so the test polls for it.
        TestSupport.waitFor { SharedPreferencesTools.getReadHistoryList().contains("夜间施工将被严查") }
        Compose.click("路灯修复现场")
        assertEquals("xv2", (opened().getSerializableExtra("router") as BaseRouter).newsId)
        Compose.click("部门榜单")
        val web = opened()
        // A menu entry opens WebStandInActivity with the entry's address in the url extra, not a
        // detail screen.
        assertEquals(WebStandInActivity::class.java.name, web.component!!.className)
        assertEquals("https://example.invalid/m2", web.getStringExtra("url"))
    }

    @Test
    fun searchHighlightsTheKeywordInTitlesAndTexts() {
        val recorder = ModelRecorder<List<BaseViewModel>>()
        // Setting the keyword starts the search, and the recorder waits for its result.
        XiangWenSearchModel(recorder).setKeyword("停水")
        val found = recorder.awaitResult()!!.map { it as XiangWenRecyclerViewItemViewModel }
        // Each match is wrapped in a font tag with this color.
        val mark = "<font color=\"#E60012\">停水</font>"
        // Only the matched text is wrapped, and a title without the keyword stays as it is. The
        // second result matched through its content.
        assertEquals(listOf("小区${mark}三天无人管", "路灯不亮"), found.map { it.title })
        assertEquals("天心区某小区${mark}，请尽快处理", found[0].content)
        assertEquals("夜间路灯损坏，行人不便，已${mark}的井盖也松动", found[1].content)
    }

    @Test
    fun reporterActionsKeepThreeImagesAndAreCached() {
        val recorder = ModelRecorder<List<BaseViewModel>>()
        ReporterActionModel(recorder)
        val actions = recorder.awaitResult()!!.map { it as ReporterActionRecyclerViewItemViewModel }
        // The first action's three images fill the first, second and third image fields in order.
        assertEquals(listOf("/img/r1a.png", "/img/r1b.png", "/img/r1c.png"),
            listOf(actions[0].firstImage, actions[0].secondImage, actions[0].thirdImage))
        // An action with only one image leaves the second and third image fields null.
        assertEquals(listOf("/img/r2a.png", null, null),
            listOf(actions[1].firstImage, actions[1].secondImage, actions[1].thirdImage))

        // With the server stopped, the next load fails, but the model still hands over the list it
        // cached from the first load.
        server.stop()
        val offline = ModelRecorder<List<BaseViewModel>>()
        ReporterActionModel(offline)
        TestSupport.waitFor { offline.failures.isNotEmpty() }
        // single() checks that exactly one result came with the failure, and it holds the cached
        // titles.
        assertEquals(listOf("记者走访停水小区", "路灯已修复"),
            offline.results.single()!!.map { (it as ReporterActionRecyclerViewItemViewModel).title })
    }

    @Test
    fun followedComplaintsLoad() {
        // Followed complaints belong to the signed-in user, so the test signs in first.
        SignIn.asUser("7", "token-7")
        val recorder = ModelRecorder<List<BaseViewModel>>()
        MyFollowedComplaintModel(recorder)
        assertEquals(listOf("c1", "c3"), recorder.awaitResult()!!.map { (it as XiangWenRecyclerViewItemViewModel).id })
    }
}
