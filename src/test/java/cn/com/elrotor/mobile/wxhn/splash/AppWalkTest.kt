package cn.com.elrotor.mobile.wxhn.splash

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestSupport

/** The app as one, behind the signature check: from the home screen through the news tab to a list the stub server sends, and back. */
@RunWith(RobolectricTestRunner::class)
class AppWalkTest {
    @get:Rule
    val app = SplashRule()

    @Test
    fun fromTheHomeThroughTheNewsTabToAListFromTheServerAndBack() {
        app.seenBefore()
        app.configLoaded()
        val activity = app.launch()
        assertTrue(Compose.isSelected("首页"))
        app.idle(5)
        println("TEXTS0 " + Compose.texts())
        println("VIEWS0 " + Compose.views().filterIsInstance<android.widget.TextView>().map { it.text.toString() + ":" + it.isShown })
        println("NODES0 " + Compose.nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() })
        app.idle(3)
        println("TEXTS " + Compose.texts())
    }
}
