/*
 * Robolectric tests launch the splash activity through SplashRule against the stub server and walk
 * the home's tabs, the news tab's columns, the video feed, article screens and the read history.
 * Helpers read what is on screen from two sources, Compose semantics texts and classic TextViews
 * placed inside the Compose tree. Each test first calls seenBefore, then configLoaded, then
 * launch, directly or through onTheHeadlines or onTheRecommendColumn. Opening a card always goes
 * tap, then startedDetail, then a wait for the headline, so the detail screen is read only after
 * its article has arrived.
 */
package cn.com.elrotor.mobile.wxhn.splash

import android.content.Intent
import android.text.Layout
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.actionbar.TabStripView
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenVideoDetailActivity
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.detail.NewsDetailActivity
import cn.com.elrotor.mobile.xhnnews.detail.startedDetail
import com.alibaba.android.arouter.launcher.ARouter
import com.evnedor.wxhn.newslist.wenzheng.BenTiktok2Adapter
import com.evnedor.wxhn.newslist.readhistory.ReadHistoryActivity
import com.voc.xhn.social_sdk_library.WebStandInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.RequestLog
import testsupport.TestSupport
import kotlin.math.ceil

/**
 * The app as one, behind the signature check: from the home screen through the news tab's columns
 * to the lists the stub server sends, to the other tabs and back.
 */
@RunWith(RobolectricTestRunner::class)
class AppWalkTest {
    /**
     * A fresh rule runs around each test; its after step stops the activities, drains the main
     * looper and rethrows the first uncaught exception the app raised.
     */
    @get:Rule
    val app = SplashRule()

    /** The column tabs of the news tab (views inside the home screen's Compose content). */
    private fun columns(): List<TextView> =
        Compose.views().filter { it is TabStripView }.flatMap { strip -> Compose.views().filterIsInstance<TextView>().filter { isIn(it, strip) } }

    /**
     * The walk starts at the view's parent, so a view never counts as inside itself; it ends at
     * the first null parent and compares by identity.
     */
    private fun isIn(view: View, parent: View): Boolean = generateSequence(view.parent) { it.parent }.any { it === parent }

    /** Every text shown: of the Compose content, and of the views inside it (the list's cards). */
    private fun shown(): List<String> = Compose.nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() } +
        Compose.views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /**
     * Leaves the test on the 头条 column's list with the server's articles shown; preferences and
     * config must be set before launch, or the splash would not hand straight on to the home.
     */
    private fun onTheHeadlines(): SplashActivity {
        app.seenBefore()
        app.configLoaded()
        val activity = app.launch()
        assertTrue(Compose.isSelected("首页"))
        // Columns come from the stub server asynchronously, so the strip is polled until these
        // three names are present.
        TestSupport.waitFor { columns().map { it.text.toString() }.containsAll(listOf("推荐", "头条", "24小时")) }
        // the first column's recommended modules, then 要闻's banner over its first sub-channel
        TestSupport.waitFor { "推荐新闻一" in shown() }
        (columns().first { it.text == "要闻" }.parent as View).performClick()
        TestSupport.waitFor { shown().containsAll(listOf("湖南新闻联播", "省政府常务会议召开")) }

        (columns().first { it.text == "头条" }.parent as View).performClick()
        // Waits for 头条's first card, so callers can tap its cards at once.
        TestSupport.waitFor { "长沙地铁新线开通试运营" in shown() }
        return activity
    }

    /** Taps what shows [title] on the list. */
    private fun tap(title: String) {
        // Only shown TextViews whose text equals the title exactly; first throws if none matches.
        val text = Compose.views().filterIsInstance<TextView>().first { it.isShown && it.text == title }
        // Climbs from the text through its View ancestors to the first one with a click listener;
        // the sequence stops at a non-View parent, and first throws if no ancestor is clickable.
        generateSequence<View>(text) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** Taps the card of [title] on the list and opens the screen it starts, with the article loaded. */
    private fun openCard(title: String): NewsDetailActivity {
        tap(title)
        val detail = startedDetail()
        // The title view fills in only once the article arrives, so waiting on it makes headline
        // and body readable right after openCard returns.
        TestSupport.waitFor { detail.headline().isNotEmpty() }
        return detail
    }

    private fun NewsDetailActivity.headline() = findViewById<TextView>(R.id.news_detail_title).text.toString()

    /**
     * Unwraps the system WebView inside X5WebView and returns the HTML last passed to
     * loadDataWithBaseURL, i.e. the page the screen built, style rules included.
     */
    private fun NewsDetailActivity.body(): String =
        shadowOf(findViewById<X5WebView>(R.id.news_detail_webview).view as android.webkit.WebView).lastLoadDataWithBaseURL.data

    @Test
    fun fromTheHomeThroughTheNewsTabToAListFromTheServerAndBack() {
        val activity = onTheHeadlines()

        // the video tab is the short-video feed
        Compose.click("视频")
        // The video tab's first item comes from the server, so it is polled for.
        TestSupport.waitFor { "湘江边的清晨" in shown() }
        Compose.click("服务")
        app.idle()
        assertTrue(Compose.isSelected("服务"))
        // Down and up are both sent, as a real key press would, before idling.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        app.idle()
        assertTrue(Compose.isSelected("首页"))
        // the news tab comes back as it was left: on the column's list
        TestSupport.waitFor { "长沙地铁新线开通试运营" in shown() }
        // After returning, no web view may be visible, so the 服务 page is not left over the news
        // list.
        assertTrue(Compose.views().none { it is X5WebView && it.isShown })
    }

    @Test
    fun aVideoOfTheVideoTabOpensItsPageWhichCountsThePlayTakesALikeAndShowsTheWholeText() {
        app.seenBefore()
        app.configLoaded()
        app.launch()
        Compose.click("视频")
        TestSupport.waitFor { "湘江边的清晨" in shown() }
        // Cleared so the request checks below see only what the tap on the video caused.
        RequestLog.clear()
        tap("湘江边的清晨")
        var intent: Intent? = null
        // nextStartedActivity consumes the recorded intent, so it is kept in intent the moment one
        // appears.
        TestSupport.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        // Robolectric only records the start, so the detail activity is built from that intent
        // here.
        val pager = Robolectric.buildActivity(BenVideoDetailActivity::class.java, intent).setup().get().findViewById<ViewGroup>(R.id.mViewPager)
        app.idle()
        // The pager keeps several pages as children; each child's tag is the adapter's ViewHolder,
        // and single picks the one at position 0, throwing if none or more than one matches.
        val page = (0 until pager.childCount).map { pager.getChildAt(it).tag as BenTiktok2Adapter.ViewHolder }.single { it.position == 0 }.binding
        assertEquals(listOf("清晨六点，湘江边的晨练人群与第一班轮渡。", "12"), listOf(page.expandableContent.text.toString(), page.commentCountText.text.toString()))
        // Showing the page counts a play: a video/hits request for video_id v1.
        TestSupport.waitFor { RequestLog.to("video/hits").any { it.params["video_id"] == "v1" } }
        page.zanButton.performClick()
        TestSupport.waitFor { page.zanButton.isSelected }
        // The like goes out as a news/zan request whose id is the video's id.
        assertEquals("v1", RequestLog.to("news/zan").last().params["id"])
        page.checkAllText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf("湘江边的清晨", "清晨六点，湘江边的晨练人群与第一班轮渡。"), listOf(R.id.tv_title, R.id.tv_content).map { dialog.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aHeadlineCardOpensItsArticleFromTheServerAndBackLeadsToTheList() {
        val home = onTheHeadlines()
        val first = openCard("长沙地铁新线开通试运营")
        assertEquals("长沙地铁新线开通试运营", first.headline())
        // the cloud variant keeps no favourites: no button for them
        assertEquals(View.GONE, first.findViewById<View>(R.id.news_detail_favourite).visibility)
        assertTrue(first.body().contains("新线今日起试运营"))
        assertTrue(first.body().contains("p{line-height:1.6}"))
        // Back finishes the article screen; the next line checks that it is finishing.
        first.onBackPressedDispatcher.onBackPressed()
        assertTrue(first.isFinishing)
        // The card is matched only inside the home's window, so its text found elsewhere would not
        // satisfy the check.
        assertTrue(Compose.views().any { it is TextView && it.isShown && it.text == "长沙地铁新线开通试运营" && it.rootView === home.window.decorView })

        val second = openCard("省政府常务会议研究部署重点工作")
        assertEquals("省政府常务会议研究部署重点工作", second.headline())
        assertTrue(second.body().contains("会议研究部署了今冬明春的重点工作"))
        // Finished directly rather than by back; the third card still opens.
        second.finish()
        assertEquals("洞庭湖湿地迎来候鸟越冬", openCard("洞庭湖湿地迎来候鸟越冬").headline())
    }

    /** Scrolls the shown column's list to its card [index]. */
    private fun scrollList(index: Int) = Compose.nodes().first { SemanticsProperties.VerticalScrollAxisRange in it.config && it.boundsInWindow.left == 0f }
        .config[SemanticsActions.ScrollToIndex].action!!.invoke(index)

    /**
     * Stays on the first column, 推荐, without switching columns, and waits for its first article.
     */
    private fun onTheRecommendColumn() {
        app.seenBefore()
        app.configLoaded()
        app.launch()
        TestSupport.waitFor { "推荐新闻一" in shown() }
    }

    @Test
    fun theRecommendedColumnShowsItsFunctionEntriesAndRecommendedAccounts() {
        onTheRecommendColumn()
        // below the first article, the function entrances: an entry opens its address in the web screen
        scrollList(2)
        // Index 2 is the function entrances card, below the first article.
        TestSupport.waitFor { "政务服务" in shown() }
        // its name shows whole: one line, as wide as the name, not its picture
        val name = Compose.views().filterIsInstance<TextView>().first { it.isShown && it.text == "政务服务" }
        assertEquals(1, name.lineCount)
        // The label's width must match its text: a desired width of 55.3 px, for example, rounds
        // up to 56.
        assertEquals(ceil(Layout.getDesiredWidth(name.text, name.paint)).toInt(), name.width)
        tap("政务服务")
        // Read without waiting, because the tap starts the web screen before it returns.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebStandInActivity::class.java.name, opened.component!!.className)
        assertEquals("https://m.example.com/service/gov", opened.getStringExtra("url"))
        // the last card, the recommended accounts
        scrollList(12)
        // Index 12 is the column's last card, the recommended accounts.
        TestSupport.waitFor { "湘江早报" in shown() }
    }

    @Test
    fun theRecommendColumnShowsItsFeaturedModulesInEachStyleAndAnItemOpensItsArticle() {
        onTheRecommendColumn()
        scrollList(3)
        TestSupport.waitFor { "精选一" in shown() }
        assertEquals("精选一", openCard("精选一").headline())
        // Opening the article stores its title in the read history preferences, asynchronously,
        // hence the wait.
        TestSupport.waitFor { SharedPreferencesTools.getReadHistoryList().contains("精选一") }
        // the next two: small cards side by side, then cards one under the other
        for ((index, title) in listOf(4 to "精选三", 5 to "精选五")) {
            scrollList(index)
            TestSupport.waitFor { title in shown() }
            assertEquals(title, openCard(title).headline())
        }
    }

    @Test
    fun openedArticlesAreKeptInTheReadHistoryNewestFirst() {
        onTheHeadlines()
        openCard("长沙地铁新线开通试运营").finish()
        openCard("省政府常务会议研究部署重点工作").finish()
        // Navigation by ARouter path is only recorded, so the history screen is built from the
        // recorded intent on the next line.
        ARouter.getInstance().build("/readhistory/act").navigation()
        val history = Robolectric.buildActivity(ReadHistoryActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        // Re-read on every call, so waitFor sees the list as it fills; only attached child rows
        // count.
        val rows = { history.findViewById<RecyclerView>(R.id.recyclerview).let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() } } }
        // The article opened last comes first.
        TestSupport.waitFor { rows() == listOf("省政府常务会议研究部署重点工作", "长沙地铁新线开通试运营") }
        history.finish()
    }
}
