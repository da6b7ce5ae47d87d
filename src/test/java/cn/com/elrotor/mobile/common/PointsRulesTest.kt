package cn.com.elrotor.mobile.common

import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.loginutil.activity.xhn.PersonalCenterActivity
import cn.com.elrotor.loginutil.activity.xhn.PersonalHomePageActivity
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo
import cn.com.elrotor.mobile.wxhn.AppScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import testsupport.RequestLog
import testsupport.SignIn
import testsupport.TestSupport

/** The app info fetched on each return to the foreground, the points rules it brings, and their awards. */
@RunWith(RobolectricTestRunner::class)
class PointsRulesTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startStubServer()
        // the app's tracking of its screens (done by the application itself once it registers it)
        ForegroundManager.getInstance().init(RuntimeEnvironment.getApplication())
        SignIn.asUser("7", "token-7")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun returningToTheForegroundFetchesTheAppInfoAndThenCachesThePointsRules() {
        val centre = Robolectric.buildActivity(PersonalCenterActivity::class.java).setup()
        TestSupport.waitFor { AppScreen.texts().contains("个人中心") }
        assertFalse(AppInfoManager.isPointsEnabled())

        // every screen of the app stops, then the centre comes back
        centre.pause().stop()
        val foreground = ForegroundManager.getInstance()
        while (!foreground.isInBackground) foreground.onActivityStopped(centre.get())
        centre.start().resume()

        TestSupport.waitFor { AppInfoManager.isPointsEnabled() }
        TestSupport.waitFor { ThemeManager.getInstance().appInfo.value?.isPoints == 1 }
        TestSupport.waitFor { SharedPreferencesTools.getNetworkApiDataString("usergrow_app_points_info_pref_key") != null }
        assertTrue(SharedPreferencesTools.getNetworkApiDataString("usergrow_app_points_info_pref_key").contains("v4/user/homepage"))
        val rules = AppPointsInfo.getInstance()!!
        assertEquals("积分", rules.getPointsName())
        // rule 1's points, though rule 2 comes before it in the list
        assertEquals("10积分", rules.getPointsText())
        assertTrue(rules.hasRule("5"))
        assertFalse(rules.hasRule("3"))
        centre.pause().stop().destroy()
    }

    @Test
    fun aRequestMatchingARulesUrlAndMethodAwardsThatRulesPointsOnce() {
        AppInfoManager.getAppInfo()
        TestSupport.waitFor { AppInfoManager.isPointsEnabled() && AppPointsInfo.getInstance()!!.hasRule("5") }
        RequestLog.clear()

        // opening the personal page sends GET v4/user/homepage (rules 5 and 6 match it) and GET
        // v4/user/focuslist (rule 2 wants a POST)
        Robolectric.buildActivity(PersonalHomePageActivity::class.java).setup()
        TestSupport.waitFor { AppScreen.texts().contains("湘江边的读者") && RequestLog.to("/points/add").isNotEmpty() }
        TestSupport.waitFor { RequestLog.to("/v4/user/focuslist").isNotEmpty() }
        val settled = System.currentTimeMillis() + 500
        TestSupport.waitFor { System.currentTimeMillis() > settled }

        val awards = RequestLog.to("/points/add")
        assertEquals(listOf("5"), awards.map { it.params["rule_id"] })
        assertEquals("token-7", awards[0].params["oauth_token"])
        // the balance read next has rule 5's points
        Robolectric.buildActivity(PersonalCenterActivity::class.java).setup()
        TestSupport.waitFor { AppScreen.texts().contains("122 积分") }
    }
}
