package cn.com.elrotor.loginutil

import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.loginutil.activity.xhn.PersonalCenterActivity
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.wxhn.AppScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testsupport.RequestLog
import testsupport.SignIn
import testsupport.TestSupport

/** The personal centre: what it shows after each return to it, and a sign-in the server says has expired. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PersonalCentreTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // the server is up before the app starts: the app info it fetches at its start turns points on
        server = TestSupport.startStubServer()
        RuntimeEnvironment.getApplication()
        TestSupport.waitFor { AppInfoManager.isPointsEnabled() }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun everyReturnToTheCentreShowsTheSignedInUsersSignInPointsAndUnreadCount() {
        SignIn.asUser("7", "token-7")
        val centre = Robolectric.buildActivity(PersonalCenterActivity::class.java).setup()
        TestSupport.waitFor { AppScreen.texts().containsAll(listOf("今日已签到", "120 积分", "未读消息 3")) }

        // another user signs in elsewhere; coming back to the centre shows that user's data
        SignIn.asUser("8", "token-8")
        centre.pause().resume()
        TestSupport.waitFor { AppScreen.texts().containsAll(listOf("今日未签到", "45 积分", "未读消息 0")) }
        centre.pause().stop().destroy()
    }

    class Events {
        val logins = mutableListOf<Boolean>()
        val updates = mutableListOf<Boolean>()

        @Subscribe
        fun onLogin(event: LoginEvent) {
            logins += event.isLogin
        }

        @Subscribe
        fun onUpdateInfo(event: UpdateInfoEvent) {
            updates += event.cleared
        }
    }

    @Test
    fun anExpiredSignInIsHandledOnceAndThePointsAreForgotten() {
        SignIn.asUser("7", "token-7")
        val centre = Robolectric.buildActivity(PersonalCenterActivity::class.java).setup()
        TestSupport.waitFor { AppScreen.texts().contains("120 积分") }
        val events = Events()
        RxBus.getInstance().register(events)
        RequestLog.clear()
        try {
            // the server has ended this session; the centre finds out on the next return to it
            SignIn.asUser("7", "expired-token")
            centre.pause().resume()
            TestSupport.waitFor { AppScreen.texts().contains("-- 积分") }
            // the reload LoginEvent(false) starts goes out without a token, and ends there
            TestSupport.waitFor { RequestLog.to("/points/user").any { it.params["oauth_token"].isNullOrEmpty() } }
            val settled = System.currentTimeMillis() + 500
            TestSupport.waitFor { System.currentTimeMillis() > settled }
            // a reload started before the session ended may still be on its way with the old token
            assertEquals(listOf("expired-token", ""), RequestLog.to("/points/user").map { it.params["oauth_token"] ?: "" }
                .filter { it != "token-7" })
            assertEquals(listOf(false), events.logins)
            assertEquals(listOf(true), events.updates)
            assertEquals(1, ShadowToast.shownToastCount())
            assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast())
            assertEquals("", SharedPreferencesTools.getUserInfo("oauth_token"))
        } finally {
            RxBus.getInstance().unregister(events)
            centre.pause().stop().destroy()
        }
    }
}
