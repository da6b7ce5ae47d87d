/*
 * Launches SplashActivity from the launch intent and lets its step sequence run for one second of
 * looper time. The test then checks the six steps held by the view model. It also checks that the
 * sequence stopped at index 1, the signature step, which shows its failure message because this
 * build's signature fails the check.
 */
package cn.com.elrotor.mobile.wxhn

import android.content.Intent
import android.os.Looper
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import cn.com.elrotor.mobile.wxhn.splash.tasks.AdTask
import cn.com.elrotor.mobile.wxhn.splash.tasks.AppGuideTask
import cn.com.elrotor.mobile.wxhn.splash.tasks.AppSignatureVerificationTask
import cn.com.elrotor.mobile.wxhn.splash.tasks.MainPageTask
import cn.com.elrotor.mobile.wxhn.splash.tasks.PermissionTask
import cn.com.elrotor.mobile.wxhn.splash.tasks.SchemePushShortcutTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    private fun launch(): SplashActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Ten slices of 100 ms each, so delayed posts fall due in time order rather than all at
        // once.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return activity
    }

    @Test
    fun launcherReachesTheSignatureStepWhichRefusesThisBuild() {
        val activity = launch()
        val viewModel = activity.viewModel!!
        // the steps come in index order, and the permission step has handed on to the check
        assertEquals(listOf(PermissionTask::class.java, AppSignatureVerificationTask::class.java,
            SchemePushShortcutTask::class.java, AdTask::class.java, AppGuideTask::class.java, MainPageTask::class.java),
            viewModel.tasks.map { it.javaClass })
        // Index 0 is the permission step, so 1 means the sequence moved on once and stopped there.
        assertEquals(1, viewModel.currentTaskIndex.value)
        assertTrue(AppScreen.texts().contains("应用签名校验失败，请从官方渠道下载安装"))
    }
}
