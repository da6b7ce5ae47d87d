/*
 * Loads comment lists through CommentListMvvmModel from a stub server and compares the rows they
 * produce. It then runs NewsDetailApi's comment calls and shows the two comment fragments.
 * Recorder keeps the list from the model's finish callback, and a null rows value means no load
 * has finished, so each test polls until it is non-null. describe turns rows into strings so that
 * one assertEquals checks both content and order: a header becomes [title] with |line when its top
 * line shows, a comment becomes its content, and any other row becomes its class name.
 */
package cn.com.elrotor.mobile.common.commonview.comment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.commonview.comment.bean.ReplyBean
import cn.com.elrotor.mobile.common.commonview.comment.list.CommentFragment
import cn.com.elrotor.mobile.common.commonview.comment.list.CommentListMvvmModel
import cn.com.elrotor.mobile.common.commonview.comment.my.MyCommetFragment
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment
import cn.com.elrotor.mobile.common.commonview.titlelableview.TitleLabelViewModel
import cn.com.elrotor.mobile.wxhn.AppScreen
import cn.com.elrotor.mobile.xhnnews.detail.api.NewsDetailApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.TestSupport
import java.text.SimpleDateFormat
import java.util.Collections

/** Comment lists of each kind from the server, with their header rows, and the comment calls. */
@RunWith(RobolectricTestRunner::class)
class CommentListTest {
    /**
     * Started before each test and stopped after it, so no test sees another's server.
     */
    private lateinit var server: StubServer

    private class Recorder : IBaseModelListener<List<BaseViewModel>> {
        var rows: List<BaseViewModel>? = null
        override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
            rows = data
        }

        /**
         * Failures are dropped, so a failed load leaves rows null and the wait times out.
         */
        override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {}
    }

    private fun describe(rows: List<BaseViewModel>) = rows.map {
        when (it) {
            is TitleLabelViewModel -> "[${it.title}${if (it.showTopLine) "|line" else ""}]"
            is Comment -> it.Content
            else -> it.javaClass.simpleName
        }
    }

    @Before
    fun start() {
        server = TestSupport.startStubServer()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun commentsAndInteractionsGetTheirHotAndLatestHeaders() {
        val comments = Recorder()
        // Constructing the model starts the load; the test calls nothing else before waiting.
        CommentListMvvmModel(comments, true, 0, "5001", true, null)
        // A longer wait for the first request of the run.
        TestSupport.waitFor(30_000) { comments.rows != null }
        // The hot header draws a top line and the latest header does not, with one hot comment and
        // three latest ones between them.
        assertEquals(
            listOf("[热门评论|line]", "六号线是东西向大动脉", "[最新评论]", "终于等到通车了", "上班能省半小时", "站点设计很漂亮"),
            describe(comments.rows!!)
        )
        // The latest list is also stored in the network API preferences under a key that contains
        // the article id.
        assertTrue(SharedPreferencesTools.getNetworkApiDataString("new_comment_list_key_05001")!!.contains("终于等到通车了"))

        val interactions = Recorder()
        // With 1 in place of 0, the same comments come back under interaction headers. Only the
        // first three rows are compared.
        CommentListMvvmModel(interactions, true, 1, "5001", false, null)
        TestSupport.waitFor { interactions.rows != null }
        assertEquals(listOf("[热门互动]", "六号线是东西向大动脉", "[最新互动]"), describe(interactions.rows!!).take(3))
    }

    @Test
    fun xiangWenCommentsAreConvertedWithTheirTimeInSeconds() {
        val recorder = Recorder()
        // This overload gives plain Comment rows with no header rows, each one flagged isXW.
        CommentListMvvmModel(recorder, true, 6, "p1", "2", false, null)
        TestSupport.waitFor(30_000) { recorder.rows != null }
        val rows = recorder.rows!!.map { it as Comment }
        assertEquals(listOf("路灯已经修好了", "感谢反映"), rows.map { it.Content })
        assertTrue(rows.all { it.isXW })
        assertEquals("热心市民", rows[0].UserName)
        // AddTime is in seconds: the text time is parsed in the JVM's default zone and its
        // milliseconds are divided by 1000.
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2023-11-15 08:30:00")!!.time / 1000, rows[0].AddTime)
        // an unreadable time becomes 0
        assertEquals(0L, rows[1].AddTime)
    }

    @Test
    fun theNewsServiceCommentCallsAnswerThroughTheirCallbacks() {
        // commit writes the token synchronously, so it is in place before the requests below read
        // it.
        BaseApplication.INSTANCE!!.getSharedPreferences("USERINFO", Context.MODE_PRIVATE).edit()
            .putString("oauth_token", "token-7").commit()
        // The callbacks append from whichever thread delivers them while the test thread polls
        // size, so the list is synchronized.
        val answers = Collections.synchronizedList(mutableListOf<BaseBean>())
        val callback = object : BaseCallbackInterface<BaseBean> {
            override fun onSuccess(t: BaseBean) { answers += t }
            override fun onFailure(t: BaseBean) {}
        }
        NewsDetailApi.getChildCommentList("5001", "c1", "0", callback)
        TestSupport.waitFor(30_000) { answers.size == 1 }
        // The answer to the child list call is a ReplyBean whose nested data holds the replies.
        assertEquals(listOf("同感"), (answers[0] as ReplyBean).data.data.map { it.Content })
        NewsDetailApi.postNewsAction("5001", "0", "zan", callback)
        TestSupport.waitFor { answers.size == 2 }
        // The second callback answer is the action's, with stateCode 1.
        assertEquals(1, answers[1].stateCode)
    }

    @Test
    fun theCommentFragmentsShowTheirLists() {
        val news = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The fragment reads the article id from its arguments, and commitNow attaches it before
        // the wait starts.
        news.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CommentFragment().apply { arguments = Bundle().apply { putString("id", "5001") } })
            .commitNow()
        TestSupport.waitFor(30_000) { AppScreen.texts().contains("最新评论") }
        // A comment row shows as the user name and the content joined by a full-width colon.
        assertTrue(AppScreen.texts().contains("湘江晨跑：终于等到通车了"))
        news.pause().stop().destroy()

        // The uid is stored before MyCommetFragment is added, so its list belongs to user 8.
        BaseApplication.INSTANCE!!.getSharedPreferences("USERINFO", Context.MODE_PRIVATE).edit().putString("uid", "8").commit()
        val mine = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        mine.supportFragmentManager.beginTransaction().add(android.R.id.content, MyCommetFragment()).commitNow()
        TestSupport.waitFor { AppScreen.texts().isNotEmpty() }
        // That screen holds exactly one row and no header text.
        assertEquals(listOf("星城小王：上班能省半小时"), AppScreen.texts())
    }
}
