/*
 * Gets INewsService from VocServiceLoader and exercises its comment calls, its topic list screen
 * and its campaign popup against the server TestSupport starts. answer() turns a callback-style
 * call into one returned BaseBean. The list test measures and lays out the RecyclerView by hand,
 * so its rows exist to inspect. The popup test saves a campaign to preferences, closes the popup
 * once, and checks that a second show stays empty.
 */
package cn.com.elrotor.mobile.xhnnews

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.commonview.comment.bean.ReplyBean
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService
import cn.com.elrotor.mobile.wxhn.AppScreen
import com.evnedor.wxhn.newslist.NewsListActivity
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListFragment
import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.nopicturenews.NoPictureViewModel
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerFragment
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
import testsupport.TestSupport

/** The news module's service as the other modules get it: comments, a topic's list, the campaign popup. */
@RunWith(RobolectricTestRunner::class)
class NewsServiceTest {
    private lateinit var server: StubServer
    /**
     * Because this is a getter, each use calls VocServiceLoader.load again instead of keeping one
     * instance.
     */
    private val service get() = VocServiceLoader.load(INewsService::class.java)

    @Before
    fun start() {
        server = TestSupport.startStubServer()
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * On success the bean is returned as given. On failure a new BaseBean is built whose message
     * starts with "failed: " followed by the failure's message, so an assertion on it fails with
     * that text shown.
     */
    private fun answer(call: (BaseCallbackInterface<BaseBean>) -> Unit): BaseBean {
        var result: BaseBean? = null
        call(object : BaseCallbackInterface<BaseBean> {
            override fun onSuccess(data: BaseBean) { result = data }
            override fun onFailure(data: BaseBean) { result = BaseBean(-1, 0, "failed: " + data.message) }
        })
        TestSupport.waitFor { result != null }
        return result!!
    }

    @Test
    fun commentsOfANewsTheRepliesToOneAndAnActionOnTheNews() {
        val comments = answer { service.getCommentList("5001", "1", "1", it) }
        // The comment list is checked as serialised JSON text, so both comment texts only need to
        // appear somewhere in the bean.
        assertTrue(GsonUtils.toJson(comments).let { it.contains("终于等到通车了") && it.contains("六号线是东西向大动脉") })
        // The cast expects a ReplyBean. A failure bean built by answer() is a plain BaseBean and
        // would fail the cast.
        val replies = answer { service.getChildCommentList("5001", "c1", "1", it) } as ReplyBean
        assertEquals(listOf("同感"), replies.data.data.map { it.Content })
        assertEquals(1, answer { service.postNewsAction("5001", "1", "1", it) }.stateCode)
    }

    @Test
    fun aTopicsListOpensUnderItsTitleWithAnItemViewForEachKindOfRow() {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The title passed here, "头条", is the text expected on screen after the list opens.
        service.startNewsListActivity(home, "头条", 0, "101")
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(NewsListActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(NewsListActivity::class.java, intent).setup().get()
        val page = screen.supportFragmentManager.fragments.single() as NewsListWithBannerFragment
        // viewModel is read by reflection, so this line depends on BaseNewsListFragment declaring
        // a field with exactly that name.
        val viewModel = BaseNewsListFragment::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.get(page) as BaseNewsListViewModel
        TestSupport.waitFor { viewModel.dataCount > 0 }
        assertTrue(AppScreen.texts().contains("头条"))
        // Position 1 has to be a NoPictureViewModel; the layout check below expects a
        // NewsNormalView at position 0.
        assertEquals("省政府常务会议研究部署重点工作", (viewModel.dataList.value!![1] as NoPictureViewModel).title)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A RecyclerView creates no child views until it is measured and laid out. A height of
        // 20000 pixels leaves room for at least the first six rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // Children follow the laid-out order, so these are the item views for positions 0 to 5,
        // one kind of row each.
        assertEquals(listOf("NewsNormalView", "NoPictureView", "PictureView", "MultiplePicturesView", "TujiView", "VideoView"),
            (0 until 6).map { list.getChildAt(it).javaClass.simpleName })
    }

    @Test
    fun theCampaignPopsUpOnce() {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The campaign is saved to preferences before the popup is asked for.
        SharedPreferencesTools.setHuodong(home, """{"id":"h9","title":"春节活动","url":"http://127.0.0.1/h9"}""")
        service.showHuodongPopWindow(home)
        TestSupport.waitFor { AppScreen.texts().contains("春节活动") }
        // android.R.id.button2 is the platform alert dialog's negative button. It is looked up in
        // the newest root view, which is the popup that was just shown.
        AppScreen.rootViews().last().findViewById<View>(android.R.id.button2).performClick()
        TestSupport.waitFor { !AppScreen.texts().contains("春节活动") }
        service.showHuodongPopWindow(home)
        // The second show is not waited on. Idling the main looper runs whatever it posted, and
        // the title still has to be absent afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppScreen.texts().contains("春节活动"))
    }
}
