package testsupport

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/** What the tests share: the stub server as the app's host, waiting for answers, the app's state. */
object TestSupport {

    /** Starts the stub server on a free port of 127.0.0.1 and points the app's host setting at it. */
    fun startStubServer(): StubServer = StubServer.start(0).also { BaseNetworkApi.host = it.url() }

    /** Runs the main looper until [condition] holds; network answers arrive from other threads. */
    fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not met in $timeoutMillis ms")
    }

    /**
     * The state the app keeps after its signature check passed once on a device signed with the
     * publisher's key; tests of the steps behind the check begin from it.
     */
    fun beginBehindSignatureCheck() {
        SharedPreferencesTools.setCommonDataBoolean("app_signature_verification_pref_key_v2", false)
    }

    /**
     * Compose's main-thread dispatcher posts one message at a time and waits for it; an earlier
     * test that ended with such a message queued (e.g. by destroying a Compose activity) had it
     * dropped with its looper, and Compose would wait for good: post it again.
     */
    fun composeDispatcherRestarted() {
        val type = AndroidUiDispatcher::class.java
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        val dispatchers = listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)
            .map { it[ContinuationInterceptor] as AndroidUiDispatcher }.distinct()
        for (dispatcher in dispatchers) {
            val callback = field("dispatchCallback").get(dispatcher)
            if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) {
                (field("handler").get(dispatcher) as Handler).post(callback as Runnable)
            }
            if (field("scheduledFrameDispatch").getBoolean(dispatcher)) {
                dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
            }
        }
    }
}
