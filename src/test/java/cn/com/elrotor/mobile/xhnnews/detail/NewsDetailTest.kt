/*
 * Checks the news detail flow against a stub server under Robolectric. The detail model fetches an
 * article, stores it as a News_detail row and hands the row to a listener. The screen shows
 * related news, recommended videos, a push list, and error tips that retry when tapped. The
 * top-level helpers start a detail screen through the app router and find views by their shown
 * text, and NewsDetailXinhunanTest uses them too. Each test starts its own stub server and stops
 * it afterwards.
 */
package cn.com.elrotor.mobile.xhnnews.detail

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.base.util.MoshiUtils
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.wxhn.AppScreen
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.network.interceptor.ResponseInterceptor
import cn.com.elrotor.mobile.xhnnews.detail.api.NewsDetailApi
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailBeanForRmt
import cn.com.elrotor.mobile.xhnnews.detail.model.NewsDetailModelForXhnRmt
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testsupport.RequestLog
import testsupport.TestSupport

/** The detail screen that the last tap or call started. */
fun startedDetail(): NewsDetailActivity {
    // This is nullable and set from inside the lambda, because the wait only reports whether an
    // intent arrived.
    var intent: android.content.Intent? = null
    // nextStartedActivity removes the intent it returns, so also() keeps it before the null check;
    // a second call would return the next launch or null. The launch can happen off the test
    // thread, so this polls until an intent appears.
    TestSupport.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
    // setup() drives the activity through create, start and resume, so its load begins before the
    // caller waits on it.
    return Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
}

/** Opens the detail of [newsId] as a list card does. */
fun openDetail(newsId: String): NewsDetailActivity {
    // Only newsId is set on the router, so the detail screen has to fetch everything else itself.
    IntentUtil.launch(RuntimeEnvironment.getApplication(), BaseRouter().apply { this.newsId = newsId })
    return startedDetail()
}

/** Taps the view showing [text], as a user taps the card or button around it. */
fun NewsDetailActivity.tap(text: String) {
    // The match is on the exact full text, and first() throws if no TextView in the window shows
    // it.
    val shown = all(window.decorView).first { it is TextView && it.text.toString() == text }
    // The walk climbs from the text view through its parents to the nearest view with a click
    // listener, so a title inside a card clicks the card. The sequence ends at the first parent
    // that is not a View, and then first() throws if nothing on the way was clickable.
    generateSequence(shown) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

/**
 * Returns the view followed by all its descendants, depth first, each parent before its children.
 */
private fun all(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

/** An article loaded with its related news and push list, stored on the device and read back. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailTest {
    private lateinit var server: StubServer

    // Keeps the last rows or the last failure that the model reported, so a test can poll either
    // field until it is set.
    private class Recorder : IBaseModelListener<List<News_detail>> {
        var rows: List<News_detail>? = null
        var failure: BaseBean? = null
        override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<News_detail>?, vararg pageResult: PagingResult) {
            rows = data
        }

        override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
            failure = errorBean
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

    // The DAO comes from the database helper for the running application, and the call fails if
    // BaseApplication.INSTANCE is not set yet.
    private fun dao() = NewsDBHelper.getInstance(BaseApplication.INSTANCE!!).getRuntimeDao(News_detail::class.java)

    @Test
    fun detailIsLoadedDecodedStoredAndReadBack() {
        val recorder = Recorder()
        // Building the model is enough to start the fetch; the test makes no separate load call.
        NewsDetailModelForXhnRmt(recorder, "5001")
        TestSupport.waitFor(30_000) { recorder.rows != null }
        // single() also checks that exactly one row came back for the article.
        val row = recorder.rows!!.single()
        assertEquals("<p>长沙地铁六号线全线通车，沿途设站三十四座。</p>", row.Content)
        assertEquals("3", row.replynumber)
        assertTrue(row.video.contains("v5001"))
        assertTrue(row.pushlist.contains("今日要闻：湘江航道升级"))
        // The row is stored under the article id, so reading id 5001 back must give the same
        // content the listener received.
        val stored = dao().queryForId("5001")
        assertEquals(row.Content, stored.Content)
        assertEquals("长沙地铁六号线全线通车", stored.title)
        assertEquals(1700000000L, stored.PublishTime)

        // The row's related field holds the related list in serialized form, which
        // convertRelatedNews parses into items that each carry a router for opening them.
        val related = NewsDetailModelForXhnRmt.convertRelatedNews(row.related)!!
        assertEquals(listOf("六号线沿线公交线路调整", "地铁通车首日客流破十万"), related.map { it.title })
        assertEquals("5102", related[1].router.newsId)
        // An empty related field yields null, not an empty list.
        assertNull(NewsDetailModelForXhnRmt.convertRelatedNews(""))
    }

    @Test
    fun theCloudVariantStoresNoXinhunanFields() {
        val json = """{"stateCode":1,"data":{"tid":"7001","title":"旧标题","description":"摘要","is_collect":1,"content_base64":"aGk="}}"""
        val bean = MoshiUtils.fromJson<NewsDetailBeanForRmt>(json, NewsDetailBeanForRmt::class.java)!!
        // saveDetail both stores the row and returns it, so the content can be checked on the
        // returned value.
        val first = NewsDetailModelForXhnRmt.saveDetail(bean)
        assertEquals("hi", first.Content)
        // This expects desc to stay null. NewsDetailXinhunanTest expects the same JSON to store
        // it, so the two classes describe different variants, as their names say.
        assertNull(dao().queryForId("7001").desc)
    }

    @Test
    fun anUnknownArticleIsReportedAsAFailure() {
        val recorder = Recorder()
        // Article 404404 is an id the stub answers with an error, which the model reports through
        // onLoadFail with errorID 400.
        NewsDetailModelForXhnRmt(recorder, "404404")
        TestSupport.waitFor(30_000) { recorder.failure != null }
        assertEquals(400, recorder.failure!!.errorID)
        // No onLoadFinish call came after the failure.
        assertNull(recorder.rows)
    }

    @Test
    fun anUnknownArticleShowsTheErrorTipsWhoseTapAsksAgain() {
        // Clearing the log lets the request count below start from zero.
        RequestLog.clear()
        val screen = openDetail("404404")
        val content = screen.findViewById<ViewGroup>(R.id.news_detail_content)
        // The last child is fetched again on each call, because the content container can change
        // while the screen loads.
        val tips = { content.getChildAt(content.childCount - 1) as TextView }
        TestSupport.waitFor(30_000) { tips().text.startsWith("加载失败，点击重试") }
        screen.tap(tips().text.toString())
        // Exactly two requests to news/getcontent are expected, the first load and the retry from
        // the tap, and the failure tips come back afterwards.
        TestSupport.waitFor { RequestLog.to("news/getcontent").size == 2 && tips().text.startsWith("加载失败") }
        // On failure the title stays empty.
        assertEquals("", screen.findViewById<TextView>(R.id.news_detail_title).text.toString())
    }

    @Test
    fun theRecommendedVideosAreTheArticlesOwn() {
        val screen = openDetail("5001")
        TestSupport.waitFor(30_000) { AppScreen.texts().containsAll(listOf("云端推荐：夜游湘江", "云端推荐：长沙臭豆腐探店")) }
        // the videos' and the related rows' pictures load from the server; a video opens its article
        val pictures = { listOf(R.id.news_detail_videos, R.id.news_detail_related).flatMap { all(screen.findViewById(it)) } }
        // Exactly four pictures must be loaded as bitmaps across the video and related containers.
        TestSupport.waitFor(30_000) { pictures().count { it is ImageView && it.drawable is BitmapDrawable } == 4 }
        screen.tap("云端推荐：夜游湘江")
        // Tapping a video starts a new detail screen, which must then load the video's own article
        // title.
        val video = startedDetail()
        TestSupport.waitFor(30_000) { video.findViewById<TextView>(R.id.news_detail_title).text == "云端推荐：夜游湘江" }
    }

    @Test
    fun thePushListShowsUnderTheArticleAndARowOpensItsArticle() {
        val screen = openDetail("5001")
        TestSupport.waitFor(30_000) { AppScreen.texts().containsAll(listOf("今日要闻：全省秋粮收购启动", "今日要闻：湘江航道升级")) }
        screen.tap("今日要闻：湘江航道升级")
        val pushed = startedDetail()
        TestSupport.waitFor(30_000) { pushed.findViewById<TextView>(R.id.news_detail_title).text == "今日要闻：湘江航道升级" }
    }

    @Test
    fun theRawDetailGoesToTheCloudBackend() {
        val paths = mutableListOf<String>()
        // The callback collects the path of each outgoing request. It adds under a lock because
        // OkHttp can call it from its own threads.
        ResponseInterceptor.addRequestCallback(object : ResponseInterceptor.RequestCallback {
            override fun onRequest(request: Request) {
                synchronized(paths) { paths += request.url.encodedPath }
            }

            override fun isEnabled() = true
        })
        val answers = mutableListOf<BaseBean>()
        val observer = object : Observer<BaseBean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseBean) { synchronized(answers) { answers += t } }
            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }
        NewsDetailApi.fetchNewsDetail("5001", observer)
        TestSupport.waitFor(30_000) { answers.size == 1 }
        // Only the paths ending in news/detail are kept, and there must be exactly one, under the
        // apixhncloud prefix.
        assertEquals(listOf("/apixhncloud/news/detail"), paths.filter { it.endsWith("news/detail") })
        // A stateCode of 1 is what these tests treat as a successful answer.
        assertEquals(1, answers.single().stateCode)
    }
}
