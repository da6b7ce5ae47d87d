/*
 * Each test drives the history service loaded through VocServiceLoader with read(), then reads
 * back what it stored in shared preferences through storedIds(). The tests do not assume the write
 * has finished when takeHistoryAction returns, so every check first polls with TestSupport.waitFor
 * and only then asserts. The last two tests open ReadHistoryActivity, once built directly and once
 * through its ARouter route, and check its texts, a refresh that picks up a new read, and the back
 * button.
 */
package com.evnedor.wxhn.newslist.readhistory

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.widget.IHistoryService
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.wxhn.AppScreen
import com.alibaba.android.arouter.launcher.ARouter
import com.evnedor.wxhn.newslist.R
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestSupport

/** Read articles recorded newest first, at most 100 and each once, and shown by the history screen. */
@RunWith(RobolectricTestRunner::class)
class ReadHistoryTest {
    private val history = VocServiceLoader.load(IHistoryService::class.java)

    /**
     * The default title is built from the id, so a test that only checks order can pass just the
     * id.
     */
    private fun read(id: String, title: String = "新闻$id") =
        history.takeHistoryAction(id, """{"newsID":"$id","title":"$title","classId":"12"}""")

    /**
     * A null result from fromLocalJson counts as no history, so the size checks inside waitFor see
     * 0 instead of throwing.
     */
    private fun storedIds(): List<String> =
        GsonUtils.fromLocalJson<List<News_list>>(SharedPreferencesTools.getReadHistoryList(), object : TypeToken<List<News_list>>() {}.type)
            ?.map { it.newsID } ?: emptyList()

    @Test
    fun readArticlesAreKeptNewestFirstOnceEach() {
        read("1"); read("2"); read("3")
        TestSupport.waitFor { storedIds().size == 3 }
        // Reading 1 again moves it to the front without adding a second entry, so the order
        // becomes 1, 3, 2.
        read("1")
        TestSupport.waitFor { storedIds().first() == "1" }
        assertEquals(listOf("1", "3", "2"), storedIds())
    }

    @Test
    fun onlyTheLatestHundredAreKept() {
        (1..105).forEach { read("$it") }
        TestSupport.waitFor { storedIds().firstOrNull() == "105" }
        // With 105 reads, newest first and capped at 100, the list runs from 105 down to 6, and
        // reads 1 to 5 are dropped.
        assertEquals((105 downTo 6).map { "$it" }, storedIds())
    }

    @Test
    fun theHistoryScreenShowsWhatWasReadAndRefreshes() {
        read("1", "长沙地铁六号线全线通车"); read("2", "岳麓山枫叶进入最佳观赏期")
        TestSupport.waitFor { storedIds().size == 2 }
        val activity = Robolectric.buildActivity(ReadHistoryActivity::class.java).setup().get()
        TestSupport.waitFor { AppScreen.texts().contains("长沙地铁六号线全线通车") }
        // The two title bar texts come first, then the reads, newest first.
        assertEquals(listOf("返回", "阅读历史", "岳麓山枫叶进入最佳观赏期", "长沙地铁六号线全线通车"), AppScreen.texts())

        read("3", "橘子洲焰火晚会")
        TestSupport.waitFor { storedIds().size == 3 }
        // The refresh makes the screen reload the history, so read 3 should appear at index 2, the
        // top of the list below the title bar texts.
        activity.findViewById<SmartRefreshLayout>(R.id.smartLayout).autoRefresh()
        TestSupport.waitFor { AppScreen.texts().contains("橘子洲焰火晚会") }
        assertEquals("橘子洲焰火晚会", AppScreen.texts()[2])

        activity.findViewById<TextView>(R.id.common_left).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theRouteOpensTheHistoryScreen() {
        ARouter.getInstance().build("/readhistory/act").navigation()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // navigation() is called without a context, so the start goes through the application,
        // where Robolectric records it as the next started activity.
        assertEquals(ReadHistoryActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
