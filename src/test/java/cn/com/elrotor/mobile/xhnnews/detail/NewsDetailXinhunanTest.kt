/*
 * Checks how the Xinhunan variant of the detail model stores rows, fails on a detail without
 * content, fills the screen, and sends its raw requests. Saving the same article twice must update
 * its single row and keep the description and the collect flag. The screen tests use openDetail
 * and startedDetail from NewsDetailTest.kt. A stub server runs for each test.
 */
package cn.com.elrotor.mobile.xhnnews.detail

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.base.util.MoshiUtils
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.wxhn.AppScreen
import cn.com.elrotor.mobile.xhnnews.detail.api.NewsDetailApi
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailBeanForRmt
import cn.com.elrotor.mobile.xhnnews.detail.model.NewsDetailModelForXhnRmt
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.RequestLog
import testsupport.TestSupport
import java.util.Collections

/** The news detail of the Xinhunan variant: the fields it stores, its screen, its other detail requests. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailXinhunanTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = TestSupport.startStubServer()
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Every call saves article 7001 from a fixed JSON body in which only the title changes. The !!
     * makes the test fail if the JSON does not parse.
     */
    private fun save(title: String) = NewsDetailModelForXhnRmt.saveDetail(MoshiUtils.fromJson<NewsDetailBeanForRmt>(
        """{"stateCode":1,"data":{"tid":"7001","title":"$title","description":"摘要","is_collect":1,"content_base64":"aGk="}}""",
        NewsDetailBeanForRmt::class.java)!!)

    @Test
    fun savingAgainUpdatesTheRowWithTheXinhunanFields() {
        save("旧标题")
        // The second save uses the same id, so it has to update the row from the first save.
        save("新标题")
        val dao = NewsDBHelper.getInstance(BaseApplication.INSTANCE!!).getRuntimeDao(News_detail::class.java)
        val stored = dao.queryForId("7001")
        assertEquals("新标题", stored.title)
        // desc comes from the JSON description field, and isStore comes from is_collect.
        assertEquals("摘要", stored.desc)
        assertEquals(1, stored.isStore)
        // Exactly one row has ID 7001, so the second save did not insert a duplicate.
        assertEquals(1, dao.queryForEq("ID", "7001").size)
    }

    @Test
    fun aDetailWithoutItsContentIsReportedAsALoadFailure() {
        // The list is synchronized because the model calls the listener off the test thread.
        val failures = Collections.synchronizedList(mutableListOf<BaseBean?>())
        NewsDetailModelForXhnRmt(object : IBaseModelListener<List<News_detail>> {
            override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<News_detail>?, vararg pageResult: PagingResult) {}
            override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) { failures += errorBean }
        }, "5003")
        // Article 5003 must produce exactly one failure.
        TestSupport.waitFor(30_000) { failures.size == 1 }
    }

    @Test
    fun theScreenShowsRelatedNewsRecommendedVideosAndCommentsAndARelatedCardOpensItsDetail() {
        val screen = openDetail("5001")
        TestSupport.waitFor(30_000) {
            AppScreen.texts().containsAll(listOf("长沙地铁六号线全线通车", "地铁通车首日客流破十万", "航拍六号线", "湘江晨跑：终于等到通车了"))
        }
        screen.tap("地铁通车首日客流破十万")
        // The card's target travels as a serializable BaseRouter in the router extra, and its
        // newsId must be the related article's id.
        assertEquals("5102", (startedDetail().intent.getSerializableExtra("router") as BaseRouter).newsId)
    }

    @Test
    fun theRawDetailGoesToTheMediaPlatformAndTheArticleToTheCgiServer() {
        RequestLog.clear()
        val answers = Collections.synchronizedList(mutableListOf<BaseBean>())
        // The local generic function makes a fresh observer for each call, typed to that API's
        // bean, and all of them add to the shared answers list.
        fun <T : BaseBean> observer() = object : Observer<T> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: T) { answers += t }
            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }
        NewsDetailApi.fetchNewsDetail("5001", observer())
        NewsDetailApi.getNewsDetail("5001", "", 0, observer(), "push")
        // Both requests must answer before the checks, whatever order they finish in.
        TestSupport.waitFor(30_000) { answers.size == 2 }
        // The raw detail request must go to the xhnrmt v4 path exactly once.
        assertEquals(1, RequestLog.to("/xhnrmt/v4/news/detail").size)
        // single() also checks that exactly one request reached the cgi endpoint, and its action
        // parameter must be get_news_content.
        assertEquals("get_news_content", RequestLog.to("/cgi/api.php").single().params["action"])
        assertTrue(answers.all { it.stateCode == 1 })
    }
}
