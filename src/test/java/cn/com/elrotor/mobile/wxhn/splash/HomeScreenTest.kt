/*
 * Robolectric tests of the home screen that the splash hands on to: the tabs from the app config,
 * back-key handling, deep links and RxBus scheme events, the popups for the campaign,
 * notifications and a promo code read from the clipboard, the web tab's loading tip, retry and
 * download hand-off, and FragmentView. home sets preferences and config before launch and checks
 * that MainPageTask is the current splash step. Some tests build a plain AppCompatActivity instead
 * and drive a single piece such as TuiGuangManager or FragmentView, still under the rule so the
 * stub server and crash check apply.
 */
package cn.com.elrotor.mobile.wxhn.splash

import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.interoperability.FragmentView
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent.JumpToNavigationItemPageIndexEvent
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.tuiguang.TuiGuangDialogV2
import cn.com.elrotor.mobile.common.tuiguang.TuiGuangManager
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import cn.com.elrotor.mobile.wxhn.AppScreen
import cn.com.elrotor.mobile.wxhn.scheme.SchemeEvent
import cn.com.elrotor.mobile.wxhn.splash.tasks.MainPageTask
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.voc.xhn.social_sdk_library.JSObject
import com.voc.xhn.social_sdk_library.WebStandInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.TestSupport

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val app = SplashRule()

    /**
     * The tab labels in config order; the first test compares the texts shown against this list.
     */
    private val tabs = listOf("首页", "服务", "视频", "我的")

    /**
     * A given uri becomes the launch intent's data, as a deep link would; the assertion ensures
     * the splash has reached the home before any test looks at tabs.
     */
    private fun home(uri: String? = null): SplashActivity {
        app.seenBefore()
        app.configLoaded()
        return app.launch(uri).also { assertEquals(MainPageTask::class.java, app.currentTask) }
    }

    /**
     * single throws if the home holds no web view or more than one.
     */
    private fun webView() = Compose.views().filterIsInstance<X5WebView>().single()

    private fun pressBack(activity: SplashActivity) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // The up event is sent too, as a real key press would; idling afterwards lets the tab
        // switch or toast happen.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        app.idle()
    }

    @Test
    fun tabsFromTheConfigSwitchPagesAndBackTwiceOnTheFirstLeaves() {
        val activity = home()
        // Filtering keeps the tab names in the order texts() gives them, so equality also checks
        // their order.
        assertEquals(tabs, Compose.texts().filter { it in tabs })
        assertTrue(Compose.isSelected("首页"))
        // The web tab's view is absent until its tab is chosen.
        assertTrue(Compose.views().none { it is X5WebView })
        Compose.click("服务")
        app.idle()
        assertTrue(Compose.isSelected("服务"))
        assertEquals("https://m.example.com/service", webView().url)
        // back leads from another tab to the first, where it asks once more before leaving
        pressBack(activity)
        assertTrue(Compose.isSelected("首页"))
        // Back from another tab only switches to the first tab, with no exit toast.
        assertNull(ShadowToast.getTextOfLatestToast())
        pressBack(activity)
        assertEquals("再按一次退出新湖南", ShadowToast.getTextOfLatestToast())
        // The first back on 首页 only warns; the second moves the task back without finishing the
        // activity.
        assertFalse(shadowOf(activity).isTaskMovedToBack)
        pressBack(activity)
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertFalse(activity.isFinishing)
    }

    class PageJumps {
        val events = mutableListOf<JumpToNavigationItemPageIndexEvent>()

        @Subscribe
        fun onPageJump(event: JumpToNavigationItemPageIndexEvent) {
            events += event
        }
    }

    @Test
    fun deepLinkOpensItsTabAndSubPageAndASchemeEventTakesTheSamePath() {
        val jumps = PageJumps()
        RxBus.getInstance().register(jumps)
        // The bus comes from getInstance, so the subscriber is unregistered in finally even when
        // an assertion fails.
        try {
            // tab=2 is the third tab in config order, 视频, and index=1 arrives as a page jump event
            // with index 1.
            home("xhncloud://open?tab=2&index=1")
            assertTrue(Compose.isSelected("视频"))
            assertEquals(listOf(JumpToNavigationItemPageIndexEvent("视频", 1)), jumps.events)
            // A scheme event from the bus takes the deep-link path: tab=1 selects 服务.
            RxBus.getInstance().post(SchemeEvent("xhncloud://open?tab=1"))
            app.idle()
            assertTrue(Compose.isSelected("服务"))
        } finally {
            RxBus.getInstance().unregister(jumps)
        }
    }

    private fun clip(text: String) {
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces the primary clip with plain text under an empty label.
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
    }

    @Test
    fun homePopupsAskForTheCampaignPromptForNotificationsAndTakeAPromoCode() {
        val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // With notifications off, the home shows its prompt to turn them on.
        shadowOf(notifications).setNotificationsEnabled(false)
        // The code abc1234 sits between two ## marks.
        clip("复制这段话##abc1234##打开新湖南")
        home()
        TestSupport.waitFor { Compose.texts().containsAll(listOf("春节活动", "打开推送通知")) }
        // the clipboard is read when the app comes back to the front
        app.controllers.last().pause().resume()
        TestSupport.waitFor { Compose.texts().contains("张小明") }
        assertTrue(Compose.texts().containsAll(listOf("张", "abc1234")))
        // Once the code is taken, the clipboard is emptied.
        assertEquals("", CommonTools.getClipContent())
        // confirming the code opens the promotion's page
        AppScreen.rootViews().last().findViewById<View>(R.id.btn_confirm).performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebStandInActivity::class.java.name, opened.component!!.className)
        assertEquals("https://m.example.com/promo/abc1234", opened.getStringExtra("url"))
    }

    @Test
    fun promoCodeIsABareCodeOrOneBetweenMarks() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = TuiGuangManager()
        // no closing mark: nothing is looked up and the clipboard is left alone
        clip("推广码##xyz9876")
        manager.scheduleClipboardCheck(activity)
        // An opening mark with no closing one: after two seconds the clipboard is unchanged and no
        // popup exists.
        app.idle(2)
        assertEquals("推广码##xyz9876", CommonTools.getClipContent())
        assertNull(TuiGuangDialogV2.dialog)
        // a bare code; its user was promoted already, so the code can't be taken again
        clip("xyz9876")
        manager.scheduleClipboardCheck(activity)
        TestSupport.waitFor { TuiGuangDialogV2.dialog?.isShowing == true }
        val confirm = TuiGuangDialogV2.dialog!!.findViewById<ImageView>(R.id.btn_confirm)!!
        // The stub server answers that this code's user was already promoted, so confirm is
        // disabled.
        assertFalse(confirm.isEnabled)
        assertEquals("李华", TuiGuangDialogV2.dialog!!.findViewById<TextView>(R.id.tv_name)!!.text)
        TuiGuangDialogV2.dialog!!.dismiss()
        // The dialog is held in a field reached through the class, so it is cleared here to keep
        // it out of later tests.
        TuiGuangDialogV2.dialog = null
    }

    /**
     * The tip is the one TextView directly under the SmartRefreshLayout that is not its
     * ClassicsHeader.
     */
    private fun tips() = Compose.views().filterIsInstance<TextView>().single { it.parent is SmartRefreshLayout && it !is ClassicsHeader }

    @Test
    fun webTabLoadsItsPageWithTheBridgeRetriesAfterAnErrorAndHandsOnDownloads() {
        val activity = home()
        Compose.click("服务")
        app.idle()
        val web = webView()
        // X5WebView's inner view is a system WebView here, which lets Robolectric's WebView shadow
        // read loads and listeners.
        val system = web.view as android.webkit.WebView
        val shadow = shadowOf(system)
        assertEquals("https://m.example.com/service", shadow.lastLoadedUrl)
        // The page gets a JSObject bridge under the name vmobile.
        assertTrue(shadow.getJavascriptInterface("vmobile") is JSObject)
        assertTrue(shadow.wasOnResumeCalled())
        assertEquals("加载中…", tips().text.toString())
        // an error shows its tip; tapping it loads the page again
        shadow.webViewClient.onReceivedError(system, -2, "net::ERR_NAME_NOT_RESOLVED", "https://m.example.com/service")
        assertEquals("加载失败，点击重试\nnet::ERR_NAME_NOT_RESOLVED", tips().text.toString())
        // Loading another address first means the URL after the tap can only come from the retry.
        system.loadUrl("about:blank")
        tips().performClick()
        assertEquals("https://m.example.com/service", shadow.lastLoadedUrl)
        assertEquals("加载中…", tips().text.toString())
        shadow.webViewClient.onPageFinished(system, "https://m.example.com/service")
        // A finished page hides the tip.
        assertFalse(tips().isShown)
        // a download is handed to the app that opens it
        shadow.downloadListener.onDownloadStart("https://m.example.com/app.apk", "", "", "application/octet-stream", 1)
        // The download's URL becomes the data of an intent the activity starts.
        assertEquals("https://m.example.com/app.apk", shadowOf(activity).nextStartedActivity.dataString)
        // one that no app opens leaves the page as it is
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        shadow.downloadListener.onDownloadStart("https://m.example.com/app.apk", "", "", "application/octet-stream", 1)
        assertTrue(web.isShown)
    }

    @Test
    fun aTabsFragmentViewTakesItsFragmentOutOfTheManager() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = Fragment()
        val view = FragmentView(activity, fragment)
        activity.setContentView(view)
        app.idle()
        // Attaching the view adds its fragment to the activity.
        assertTrue(fragment.isAdded)
        view.destroyFragment()
        app.idle()
        // destroyFragment removes the fragment from the activity's fragment manager.
        assertFalse(activity.supportFragmentManager.fragments.contains(fragment))
    }
}
