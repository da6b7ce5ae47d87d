/*
 * Drives the app's launch sequence through SplashRule, which stores preferences and config,
 * launches the app and reports the current step (AdTask, AppGuideTask or MainPageTask). Each test
 * sets its stored state first (privacy consent, loaded config, a stored ad list or an earlier
 * launch) and only then calls launch, because the step chosen depends on what is stored when
 * launch runs. The guide is left through enterFromGuide. The ad is left through its skip button or
 * by letting its countdown run out, with app.idle moving time on so that scheduled steps run.
 */
package cn.com.elrotor.mobile.wxhn.splash

import android.view.View
import android.widget.ImageView
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance
import cn.com.elrotor.mobile.wxhn.ad.view.WelcomeView
import cn.com.elrotor.mobile.wxhn.splash.tasks.AdTask
import cn.com.elrotor.mobile.wxhn.splash.tasks.AppGuideTask
import cn.com.elrotor.mobile.wxhn.splash.tasks.MainPageTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestSupport

@RunWith(RobolectricTestRunner::class)
class SplashStepsTest {
    @get:Rule
    val app = SplashRule()

    /**
     * The four bottom tab labels. Finding all of them among the composed texts shows that the home
     * page has been built.
     */
    private val tabs = listOf("首页", "服务", "视频", "我的")

    /**
     * Leaves the guide by scrolling its pager to the second page and clicking inside the
     * scrollable. Idling after each action lets the scroll, and then the step change, settle
     * before the next action runs.
     */
    private fun enterFromGuide() {
        Compose.scrollTo(1)
        app.idle()
        Compose.clickInScrollable()
        app.idle()
    }

    @Test
    fun firstLaunchRunsTheStepsInOrderWithTheHomeReadyBehind() {
        app.agreePrivacy()
        app.configLoaded()
        app.launch()
        // a first launch shows no ad: the ad step records the launch and the guide comes up,
        // with the home composed behind it (past the privacy point) and its popups held back
        assertEquals(AppGuideTask::class.java, app.currentTask)
        // After this launch the first-launch flag reads false, so a later launch is not handled as
        // a first launch.
        assertFalse(SharedPreferencesTools.getIsFirst())
        assertTrue(Compose.texts().containsAll(tabs))
        // The popup text has to stay absent while the guide covers the home. After entering, it is
        // polled for with waitFor because it arrives asynchronously.
        assertFalse(Compose.texts().contains("春节活动"))
        enterFromGuide()
        assertEquals(MainPageTask::class.java, app.currentTask)
        TestSupport.waitFor { Compose.texts().contains("春节活动") }
    }

    @Test
    fun guideShowsOnceAndTheHomeFollowsWithoutPrivacyConsent() {
        app.configLoaded()
        app.launch()
        assertEquals(AppGuideTask::class.java, app.currentTask)
        // Without privacy consent no tab label is composed behind the guide, unlike in the
        // first-launch test.
        assertFalse(Compose.texts().contains("首页"))
        enterFromGuide()
        assertEquals(MainPageTask::class.java, app.currentTask)
        assertTrue(Compose.texts().containsAll(tabs))
        // Stops the latest activity and launches again. On this second launch the guide is skipped
        // and the main page is current at once.
        app.stop(app.controllers.last())
        app.launch()
        assertEquals(MainPageTask::class.java, app.currentTask)
    }

    /**
     * Stores a two-entry ad list under the welcome preference key, with picture URLs on the stub
     * server. seenBefore is called first so the launch does not count as a first launch, which
     * would show no ad.
     */
    private fun storeAd() {
        app.seenBefore()
        SharedPreferencesTools.setCommonDataString(WelcomeInstance.PREF_KEY,
            """[{"title":"春节特刊","pic":"${app.server.url()}welcome/ad.png","url":"https://m.example.com/ad"},""" +
            """{"title":"湘菜美食节","pic":"${app.server.url()}welcome/ad2.png","url":"https://m.example.com/ad2"}]""")
        app.configLoaded()
    }

    /**
     * Reads the number after the skip label's prefix: a label of the prefix followed by 4 gives 4.
     * toInt throws if anything other than digits is left.
     */
    private fun secondsLeft(view: WelcomeView) = view.dataBinding.tvJumpCount.text.removePrefix("跳过 ").toString().toInt()

    @Test
    fun welcomeAdCountsDownOnTheSkipButtonWhichHandsOn() {
        storeAd()
        app.launch()
        assertEquals(AdTask::class.java, app.currentTask)
        val welcome = Compose.views().filterIsInstance<WelcomeView>().single()
        // Child 1 of the flipper is expected to be the ad page, not the default page.
        assertEquals(1, welcome.dataBinding.viewFlipper.displayedChild)
        // the ad fills the window, its picture (the placeholder until it loads) under the skip pill
        val window = welcome.rootView.findViewById<View>(android.R.id.content)
        assertEquals(window.width to window.height, welcome.width to welcome.height)
        val picture = welcome.dataBinding.adBannerView.getChildAt(0) as ImageView
        assertEquals(welcome.dataBinding.viewFlipper.width, picture.width)
        assertNotNull(picture.drawable)
        // The starting value is read rather than fixed, so only its range and its drop are
        // checked. idle(2) must lower it by exactly 2 (for example 5 to 3) and move the pictures
        // on to the second ad.
        val left = secondsLeft(welcome)
        assertTrue(left in 1..5)
        // the stored ads take turns, the first shown at once
        assertEquals("春节特刊", picture.contentDescription)
        app.idle(2)
        assertEquals(left - 2, secondsLeft(welcome))
        assertEquals("湘菜美食节", picture.contentDescription)
        welcome.dataBinding.tvJumpCount.performClick()
        app.idle()
        assertEquals(MainPageTask::class.java, app.currentTask)
    }

    @Test
    fun welcomeAdEndsWhenItsSecondsAreUp() {
        storeAd()
        app.launch()
        assertEquals(AdTask::class.java, app.currentTask)
        // Four idle steps are enough for the countdown to end and hand on to the main page without
        // any click.
        app.idle(4)
        assertEquals(MainPageTask::class.java, app.currentTask)
    }
}
