/*
 * Drives the signed-in user's personal home page under Robolectric against a stub server started
 * before each test and stopped after it. Each test signs a user in, builds the activity and then
 * polls the screen with TestSupport.waitFor, because the data comes back from the server
 * asynchronously. Helpers find the followed-accounts RecyclerView inside the
 * PersonalFocusFragment, read the names its laid-out rows show, pull the enclosing
 * SmartRefreshLayout up as a finger would, and search every root view for a visible text. The
 * refresh test starts a second stub server over an edited copy of the data file.
 */
package cn.com.elrotor.loginutil

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.loginutil.activity.UserManagementActivity
import cn.com.elrotor.loginutil.activity.xhn.PersonalFocusFragment
import cn.com.elrotor.loginutil.activity.xhn.PersonalHomePageActivity
import cn.com.elrotor.mobile.wxhn.AppScreen
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testsupport.SignIn
import testsupport.TestSupport
import java.io.File
import java.nio.file.Files

/** The personal home page of the signed-in user, and its list of followed accounts. */
@RunWith(RobolectricTestRunner::class)
class PersonalHomePageTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startStubServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * The list is reached through the one PersonalFocusFragment attached to the activity. single()
     * throws if there is none or more than one, so calling this before the fragment is added fails
     * the test.
     */
    private fun focusList(activity: FragmentActivity): RecyclerView {
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PersonalFocusFragment>().single()
        return fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
    }

    /**
     * Reads only the rows the RecyclerView currently has as child views, not the whole adapter, so
     * rows outside the laid-out window are missing. Rows without an R.id.tv_name TextView are
     * skipped by mapNotNull.
     */
    private fun names(list: RecyclerView): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }

    /** Scrolls the list to its end and pulls it up, as a finger would, to load more. */
    private fun pullUpAtTheEnd(list: RecyclerView) {
        // scrollToPosition only asks for a new position. The measure and layout at the current
        // size that follow make the list lay out its last rows now, so the drag starts from the
        // end.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        // Walks up the parents to the nearest SmartRefreshLayout, which handles the load-more
        // drag. If no ancestor is one, the cast fails once the parent is no longer a View.
        var layout = list.parent as View
        while (layout !is SmartRefreshLayout) layout = layout.parent as View
        // All four events share one down and event time. The drag runs from 90% to 10% of the
        // layout height: on a layout 1000 pixels high it goes from y=900 to 880, then to 100, an
        // upward pull of 800 pixels.
        val time = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        val bottom = layout.height * 0.9f
        val top = layout.height * 0.1f
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to bottom, MotionEvent.ACTION_MOVE to bottom - 20, MotionEvent.ACTION_MOVE to top, MotionEvent.ACTION_UP to top)) {
            // obtain() takes the event from a shared pool, so each one is recycled right after
            // dispatch.
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            layout.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** Whether a view showing [text] is on screen (not hidden). */
    private fun shown(text: String): Boolean {
        // Depth-first search. A TextView matches only if isShown (it and every ancestor visible)
        // and its text is exactly equal. Other views that are not groups never match.
        fun find(view: View): Boolean = when (view) {
            is TextView -> view.isShown && view.text.toString() == text
            is ViewGroup -> (0 until view.childCount).any { find(view.getChildAt(it)) }
            else -> false
        }
        return AppScreen.rootViews().any { find(it) }
    }

    @Test
    fun showsTheSignedInUsersPageWithItsTabsAndOpensUserManagement() {
        SignIn.asUser("7", "token-7")
        val activity = Robolectric.buildActivity(PersonalHomePageActivity::class.java).setup().get()
        // The user's name appearing means the profile has loaded, so the tab labels are checked
        // only after it.
        TestSupport.waitFor { AppScreen.texts().contains("湘江边的读者") }
        assertTrue(AppScreen.texts().containsAll(listOf("评论", "关注")))

        activity.findViewById<View>(R.id.user_manage_button)!!.performClick()
        // The click only queues the intent in Robolectric's shadow. nextStartedActivity takes it
        // off that queue, so it can be read once.
        assertEquals(UserManagementActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.back_button)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun followedAccountsLoadPageByPageUpToTheNoMoreFooter() {
        SignIn.asUser("7", "token-7")
        val activity = Robolectric.buildActivity(PersonalHomePageActivity::class.java).setup().get()
        // the 关注 tab's list: the first page of five, then the footer
        TestSupport.waitFor { focusList(activity).adapter!!.itemCount == 6 }
        val list = focusList(activity)
        // take(3) checks only the top rows, which are laid out as soon as the first page has
        // arrived.
        assertEquals(listOf("新湖南", "长沙发布", "湘江晚报"), names(list).take(3))

        pullUpAtTheEnd(list)
        // The second page adds two accounts ahead of the footer: 5 + 2 + 1 = 8 items.
        TestSupport.waitFor { list.adapter!!.itemCount == 8 }
        // Position 7 is the footer. Scrolling there brings the two new rows into the children that
        // names() reads.
        list.scrollToPosition(7)
        TestSupport.waitFor { names(list).containsAll(listOf("株洲日报", "湘西文旅")) }

        // past the end: nothing more comes, the footer stays last
        pullUpAtTheEnd(list)
        // When no page comes there is nothing to wait for, so the test lets 500 ms of wall-clock
        // time pass and then checks that the count did not grow.
        val settled = System.currentTimeMillis() + 500
        TestSupport.waitFor { System.currentTimeMillis() > settled }
        assertEquals(8, list.adapter!!.itemCount)
        assertTrue(shown("没有更多了"))
    }

    /** Opens user [uid]'s page and waits for the list's [tip] in place of the loading one. */
    private fun openAndAwaitTip(uid: String, tip: String) {
        SignIn.asUser(uid, "token-$uid")
        Robolectric.buildActivity(PersonalHomePageActivity::class.java).setup()
        TestSupport.waitFor { shown(tip) }
        // The loading tip must be gone once the final tip shows, so a screen showing both fails
        // here.
        assertFalse(shown("加载中…"))
    }

    @Test
    fun aUserFollowingNobodySeesTheEmptyTip() {
        // Uid 8 gets an empty first page from the stub data, which must bring up the empty tip and
        // not the loading one.
        openAndAwaitTip("8", "暂无内容，点击刷新")
    }

    @Test
    fun aFirstLoadThatFailsShowsTheErrorTipInsteadOfLoading() {
        // The server is stopped before the activity is built, so the very first request fails.
        server.stop()
        openAndAwaitTip("7", "加载失败，点击重试")
    }

    @Test
    fun aRefreshAfterUnfollowingEveryoneEmptiesTheList() {
        SignIn.asUser("7", "token-7")
        val activity = Robolectric.buildActivity(PersonalHomePageActivity::class.java).setup().get()
        TestSupport.waitFor { focusList(activity).adapter!!.itemCount == 6 }
        // the server now tells that user 7 follows nobody
        val data = Files.createTempDirectory("stub").toFile()
        // Copies the data file with each follower_uid of 7 turned into 0, so the new server lists
        // no accounts for user 7. The replace is plain text and matches only this exact spacing.
        File(data, "personal.json").writeText(File("stubs/stubserver/data/personal.json").readText().replace("\"follower_uid\": \"7\"", "\"follower_uid\": \"0\""))
        // Set only while the second server starts and cleared at once, so later startStubServer
        // calls use the default data.
        System.setProperty("stub.data", data.path)
        val unfollowed = TestSupport.startStubServer()
        System.clearProperty("stub.data")
        try {
            (activity.supportFragmentManager.fragments.filterIsInstance<PersonalFocusFragment>().single().requireView() as SmartRefreshLayout).autoRefresh()
            TestSupport.waitFor { shown("暂无内容，点击刷新") }
            // After the empty answer the five accounts are gone and a single adapter item remains.
            assertEquals(1, focusList(activity).adapter!!.itemCount)
        } finally {
            // Done in finally, so a failed wait does not leave the second server running or the
            // copied data on disk.
            unfollowed.stop()
            data.deleteRecursively()
        }
    }
}
