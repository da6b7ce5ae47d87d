/*
 * Opens TougaoListActivity through ARouter's "/xhnmessage/tougao" route, then builds the activity
 * from the intent that navigation started, so the extras given to the route reach the screen.
 * Items are counted on the binding's recyclerView adapter, and texts are read through AppScreen.
 * Unread counts come from unreadCounts(), which is shared with the other message tests. One test
 * pages through the list and leaves it; the other goes through the login gate and signs in by
 * writing a token into preferences.
 */
package cn.com.elrotor.mobile.xhnmessage

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.loginutil.LoginStandInActivity
import cn.com.elrotor.mobile.wxhn.AppScreen
import cn.com.elrotor.mobile.xhnmessage.tougao.TougaoListActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testsupport.TestSupport

/** The submissions screen, opened through its route: its pages, its login gate, its read mark. */
@RunWith(RobolectricTestRunner::class)
class TougaoListActivityTest {
    private lateinit var server: StubServer
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        server = TestSupport.startStubServer()
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Under Robolectric, navigation() launches nothing. Its intent is taken from the application's
     * started-activity queue and set up here, and the controller is returned so a test can pause
     * and resume the activity.
     */
    private fun open(vararg extras: Pair<String, String>) = ARouter.getInstance().build("/xhnmessage/tougao")
        .apply { extras.forEach { withString(it.first, it.second) } }.navigation().let {
            Robolectric.buildActivity(TougaoListActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        }

    private fun itemCount(activity: TougaoListActivity) = activity.viewDataBinding.recyclerView.adapter!!.itemCount

    /**
     * Searches depth-first for the first TextView whose text matches exactly, and returns null
     * when none does.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun listsTwoPagesUnderItsTitleAndMarksTheTypeReadOnFinish() {
        val activity = open("title" to "我的投稿", "messageTypeId" to "4").get()
        // The first page holds 3 items; the load-more below adds a fourth.
        TestSupport.waitFor { itemCount(activity) == 3 }
        assertTrue(AppScreen.texts().containsAll(listOf("我的投稿", "投稿已收到", "《湘江晨雾》已进入审核")))

        activity.viewDataBinding.refreshLayout.autoLoadMore()
        TestSupport.waitFor { itemCount(activity) == 4 }
        // The type is still at 4 after paging, so neither showing nor paging the list marks it
        // read.
        assertEquals(4, unreadCounts()["4"])

        activity.viewDataBinding.backButton.performClick()
        // Pressing back marks messageTypeId "4" read. Type "3" stays at 2, so only the type passed
        // in is marked.
        TestSupport.waitFor { unreadCounts()["4"] == 0 }
        assertEquals(2, unreadCounts()["3"])
    }

    @Test
    fun behindTheLoginGateItAsksForSignInAndLoadsOnceSignedIn() {
        val controller = open("needLogin" to "1", "messageTypeId" to "4")
        val activity = controller.get()
        // The !! fails the test if the no-login tip is not shown.
        val tips = activity.window.decorView.withText(activity.getString(R.string.default_tips_no_login))!!
        assertEquals(0, itemCount(activity))

        tips.performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginStandInActivity::class.java.name, signIn.intent.component!!.className)
        assertEquals(255, signIn.requestCode)

        // Writing oauth_token into the USERINFO preferences is how this test signs in. After the
        // pause and resume, the list loads and the tip becomes GONE.
        app.getSharedPreferences("USERINFO", Context.MODE_PRIVATE).edit().putString("oauth_token", "t1").commit()
        controller.pause().resume()
        TestSupport.waitFor { itemCount(activity) == 3 }
        assertEquals(View.GONE, tips.visibility)
    }
}
