/*
 * Checks that ARouter, as the application's start set it up, resolves an activity route from the
 * app's tables and an activity route that carries its url extra through, and that it finds a
 * provider by its interface type. The opened helper navigates, then polls the shadow application
 * until an activity start is recorded and returns that intent. nextStartedActivity removes the
 * intent it returns, so each call sees only its own start.
 */
package cn.com.elrotor.mobile.common

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.mobile.audio.AudioRecordService
import cn.com.elrotor.mobile.common.router.audiorecord.IAudioRecorderService
import cn.com.elrotor.mobile.xhnmessage.tougao.TougaoListActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.voc.xhn.social_sdk_library.WebStandInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestSupport

/** The router the modules reach each other through, as the app's own start left it. */
@RunWith(RobolectricTestRunner::class)
class RouterTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun opened(path: String): android.content.Intent {
        ARouter.getInstance().build(path).withString("url", "https://example.invalid/p").navigation()
        var intent: android.content.Intent? = null
        TestSupport.waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun theAppsOwnTablesAStubTableAndProvidersByTypeAllResolve() {
        assertEquals(TougaoListActivity::class.java.name, opened("/xhnmessage/tougao").component!!.className)
        val web = opened("/social_sdk_library/web")
        assertEquals(WebStandInActivity::class.java.name, web.component!!.className)
        assertEquals("https://example.invalid/p", web.getStringExtra("url"))
        // Navigating by a Class returns the provider object itself, here the AudioRecordService
        // implementation.
        assertTrue(ARouter.getInstance().navigation(IAudioRecorderService::class.java) is AudioRecordService)
    }
}
