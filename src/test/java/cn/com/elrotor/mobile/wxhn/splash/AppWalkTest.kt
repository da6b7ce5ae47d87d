package cn.com.elrotor.mobile.wxhn.splash

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cn.com.elrotor.mobile.common.actionbar.TabStripView
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestSupport

/**
 * The app as one, behind the signature check: from the home screen through the news tab's columns
 * to the lists the stub server sends, to the other tabs and back.
 */
@RunWith(RobolectricTestRunner::class)
class AppWalkTest {
    @get:Rule
    val app = SplashRule()

    /** The column tabs of the news tab (views inside the home screen's Compose content). */
    private fun columns(): List<TextView> =
        Compose.views().filter { it is TabStripView }.flatMap { strip -> Compose.views().filterIsInstance<TextView>().filter { isIn(it, strip) } }

    private fun isIn(view: View, parent: View): Boolean = generateSequence(view.parent) { it.parent }.any { it === parent }

    /** Every text shown: of the Compose content, and of the views inside it (the list's cards). */
    private fun shown(): List<String> = Compose.nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() } +
        Compose.views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    @Test
    fun fromTheHomeThroughTheNewsTabToAListFromTheServerAndBack() {
        app.seenBefore()
        app.configLoaded()
        val activity = app.launch()
        assertTrue(Compose.isSelected("首页"))
        TestSupport.waitFor { columns().map { it.text.toString() }.containsAll(listOf("推荐", "头条", "24小时")) }
        // the first column's recommended modules, then 要闻's banner over its first sub-channel
        TestSupport.waitFor { "推荐新闻一" in shown() }
        (columns().first { it.text == "要闻" }.parent as View).performClick()
        TestSupport.waitFor { shown().containsAll(listOf("湖南新闻联播", "省政府常务会议召开")) }

        (columns().first { it.text == "头条" }.parent as View).performClick()
        TestSupport.waitFor { "长沙地铁新线开通试运营" in shown() }

        // the video tab is the short-video feed
        Compose.click("视频")
        TestSupport.waitFor { "湘江边的清晨" in shown() }
        Compose.click("服务")
        app.idle()
        assertTrue(Compose.isSelected("服务"))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        app.idle()
        assertTrue(Compose.isSelected("首页"))
        // the news tab comes back as it was left: on the column's list
        TestSupport.waitFor { "长沙地铁新线开通试运营" in shown() }
        assertTrue(Compose.views().none { it is X5WebView && it.isShown })
    }
}
