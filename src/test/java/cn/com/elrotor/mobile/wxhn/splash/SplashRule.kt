package cn.com.elrotor.mobile.wxhn.splash

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import testsupport.TestSupport
import java.time.Duration

/**
 * What the tests of the splash steps and the home screen start from: the state a passed
 * signature check leaves, the stub server as host, a news module that records the calls it gets,
 * and a crash of the app's code failing the test (the app's crash guard would only swallow it).
 */
class SplashRule : ExternalResource() {
    lateinit var server: StubServer
    val controllers = mutableListOf<ActivityController<SplashActivity>>()
    private var crash: Throwable? = null
    private var crashGuard: Thread.UncaughtExceptionHandler? = null

    override fun before() {
        TestSupport.composeDispatcherRestarted()
        TestSupport.beginBehindSignatureCheck()
        // the tracker outlives the test's application: start it from no activity, never backgrounded
        val foreground = ForegroundManager.getInstance()
        for ((name, value) in listOf("startedActivities" to 0, "wasInBackground" to false, "backToForeground" to false)) {
            ForegroundManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(foreground, value)
        }
        crashGuard = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (crash == null) crash = e }
        server = TestSupport.startStubServer()
    }

    override fun after() {
        // Compose's main-thread dispatcher must not be left with work queued (the next test's
        // looper drops it, and Compose would then wait for it for good): stop the activities
        // (not destroy: that leaves such work) and let the queue drain
        idle()
        controllers.forEach { stop(it) }
        idle()
        // the home's lists end with their activity, and with them their banners' timers, which
        // would go on posting Compose work into later tests
        controllers.forEach { if (!it.get().isDestroyed) it.destroy() }
        idle()
        server.stop()
        Thread.setDefaultUncaughtExceptionHandler(crashGuard)
        crash?.let { throw it }
    }

    fun agreePrivacy() = SharedPreferencesTools.setCommonDataBoolean("privacy_policy_pref_key_v2", true)

    /** Not the first launch, the guide seen, no ads stored: the splash hands straight on to the home. */
    fun seenBefore() {
        SharedPreferencesTools.setIsFirst()
        SharedPreferencesTools.cancelGuide(RuntimeEnvironment.getApplication(), "showhelp_9_1")
    }

    /**
     * The app config, which the app starts loading at its start, has arrived (fetched again if an
     * earlier test's start found no server, as the app does when it comes back to the front).
     */
    fun configLoaded() {
        // the config object outlives the test's application: load it again into this one's preferences
        val config = AppConfigInstance.sharedInstance!!
        config.appConfigData = null
        config.lastConfigJson = ""
        config.refresh()
        TestSupport.waitFor { config.appConfigData != null }
    }

    fun launch(uri: String? = null): SplashActivity {
        val intent = Intent(Intent.ACTION_MAIN).apply { if (uri != null) data = Uri.parse(uri) }
        val controller = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        controllers += controller
        idle(2)
        return controller.get()
    }

    /**
     * Stops the activity and hides its window, as the system does with a stopped activity, and
     * ends its content: the app has one splash activity at a time, and a stale one would still
     * follow the home tabs, which all of them share.
     */
    fun stop(controller: ActivityController<SplashActivity>) {
        val activity = controller.get()
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) controller.pause().stop()
        activity.window.decorView.visibility = View.INVISIBLE
        activity.findViewById<ViewGroup>(android.R.id.content)!!.removeAllViews()
    }

    /**
     * Runs the app for [seconds]: the main looper, and the layout Compose does when it draws (no
     * frame is drawn here), so content it composes while measuring (e.g. in a Scaffold) appears.
     */
    fun idle(seconds: Long = 1) = repeat((seconds * 10).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Compose.layout()
    }

    val activity get() = controllers.last().get()

    val currentTask get() = activity.viewModel!!.let { it.tasks[it.currentTaskIndex.value].javaClass }
}
