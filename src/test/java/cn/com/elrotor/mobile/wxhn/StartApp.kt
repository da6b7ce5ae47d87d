package cn.com.elrotor.mobile.wxhn

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.TestSupport
import java.io.File
import java.time.Duration

/**
 * The start command (see README): Robolectric plays the phone. It boots the application named in
 * the manifest, opens the launcher activity from the launcher intent (with the deep link in
 * -Dstart.uri, if any), lets the main looper run -Dstart.seconds of app time, then prints the texts
 * on screen and draws the windows into target/start.png. The app's servers are the stub server,
 * started on a free port of 127.0.0.1, unless -Dapp.api.host names another host.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = if (System.getProperty(BaseNetworkApi.HOST_PROPERTY) == null) TestSupport.startStubServer() else null
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        System.getProperty("start.uri")?.takeIf { it.isNotEmpty() }?.let { intent.data = Uri.parse(it) }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        Robolectric.buildActivity(activityClass, intent).setup()
        val seconds = System.getProperty("start.seconds")?.toLongOrNull() ?: 3
        repeat((seconds * 10).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        println("== On screen ==")
        AppScreen.texts().forEach { println(it) }
        val png = File(System.getProperty("start.png") ?: "target/start.png")
        AppScreen.savePng(png)
        println("== Window drawn to ${png.absolutePath} ==")
        server?.stop()
    }
}
