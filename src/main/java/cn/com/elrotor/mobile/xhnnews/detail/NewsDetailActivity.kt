/*
 * Shows one article. onCreate reads the router extra, sets up the loading tips, the favourite
 * button, the recommended videos and, on a first start, the comment fragment, then creates the
 * model with this activity as listener. The model answers in onLoadFinish, which fills the page
 * and then asks for the favourite state, or in onLoadFail, which shows error tips whose tap
 * refreshes the model. The favourite methods share detail and isStored and do nothing until an
 * article has loaded.
 */
package cn.com.elrotor.mobile.xhnnews.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.tips.ViewTipsHelper
import cn.com.elrotor.mobile.base.util.MoshiUtils
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.beans.XhnFavBaseBean
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityNewsDetailBindingImpl
import cn.com.elrotor.mobile.xhnnews.detail.api.NewsDetailApi
import cn.com.elrotor.mobile.xhnnews.detail.model.NewsDetailModelForXhnRmt
import com.alibaba.android.arouter.facade.annotation.Route
import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsListBean
import com.evnedor.wxhn.newslist.basenewslist.views.newsnormal.NewsNormalView
import com.evnedor.wxhn.newslist.basenewslist.views.newsnormal.NewsNormalViewModel
import com.evnedor.wxhn.newslist.recommendedVideos.RecommendedVideoData
import com.evnedor.wxhn.newslist.recommendedVideos.RecommendedVideoViewModel
import com.evnedor.wxhn.newslist.recommendedVideos.views.MyRecommendedVideoRecyclerViewAdapter
import com.evnedor.wxhn.newslist.utils.XhnRmtNewsListConverterUtil

/**
 * The news detail: the article of the "router" extra (IntentUtil) with its title, source, time and
 * body, its related news and push list, the favourite button, the recommended videos and the
 * comments. An article that can't be loaded shows the error tips, whose tap loads it again.
 */
@Route(path = IntentUtil.NEWS_DETAIL_PATH)
class NewsDetailActivity : BaseSlideBackActivity(), IBaseModelListener<List<News_detail>> {
    /**
     * Set from the intent in onCreate; its newsId and classId feed the model, the video arguments,
     * the comments and the favourite calls.
     */
    private lateinit var router: BaseRouter
    private lateinit var model: NewsDetailModelForXhnRmt
    private lateinit var tips: ViewTipsHelper
    /**
     * Null until onLoadFinish gets an article; the favourite methods return early while it is
     * null.
     */
    private var detail: News_detail? = null
    /**
     * 1 means the article is a favourite; it keeps its last value when an answer carries no
     * XhnFavBaseBean data.
     */
    private var isStored = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityNewsDetailBindingImpl>(this, R.layout.activity_news_detail)
        // The cast throws if the extra is missing or of another type.
        router = intent.getSerializableExtra("router") as BaseRouter
        initCommonTitleBar("") { finish() }
        // The retry lambda reads model when it runs, not here, so it uses the model assigned a few
        // lines below.
        tips = ViewTipsHelper(findViewById(R.id.news_detail_content), { model.refresh() })
        tips.showLoading()
        // Clicks before the article loads do nothing, since toggleFavourite needs detail.
        findViewById<TextView>(R.id.news_detail_favourite).setOnClickListener { toggleFavourite() }
        // only the Xinhunan variant's NewsDetailApi keeps favourites: the cloud one shows no button
        findViewById<View>(R.id.news_detail_favourite).visibility = if (BaseApplication.sIsXinhunan) View.VISIBLE else View.GONE
        // Passing this makes the model report to onLoadFinish and onLoadFail.
        model = NewsDetailModelForXhnRmt(this, router.newsId)

        val videos = MyRecommendedVideoRecyclerViewAdapter()
        findViewById<RecyclerView>(R.id.news_detail_videos).apply {
            layoutManager = LinearLayoutManager(this@NewsDetailActivity)
            adapter = videos
        }
        val args = Bundle().apply {
            putString("classId", router.classId)
            putString("newsId", router.newsId)
        }
        // A provider of the store alone: the factory's own args, not the activity's extras, fill the handle
        ViewModelProvider(viewModelStore, SavedStateViewModelFactory(application, this, args))
            .get(RecommendedVideoViewModel::class.java).dataList.observe(this) { videos.setItems(videoRows(it)) }

        // After recreation the fragment manager restores the comment fragment with its arguments,
        // so it is only created on a first start.
        if (savedInstanceState == null) {
            // The !! throws if no service is registered at that path.
            val comments = RouteServiceManager.provide(INewsService::class.java, "/xhnnews/news_list_fragment_service")!!.commentFragment
            comments.arguments = Bundle().apply { putString("id", router.newsId) }
            supportFragmentManager.beginTransaction().replace(R.id.news_detail_comments, comments).commit()
        }
    }

    /** A page of the media platform holds its videos as children; a cloud video is a news row. */
    private fun videoRows(data: List<BaseViewModel>): List<BaseViewModel> = data.flatMap { item ->
        if (item !is RecommendedVideoData) listOf(item)
        else item.children.ifEmpty {
            // A RecommendedVideoData with children is replaced by them; one without children
            // becomes a single news row built from its newsList and router, and any other item
            // passes unchanged. For example [a, video(c1, c2), video()] gives [a, c1, c2, row].
            listOf(NewsNormalViewModel().apply {
                title = item.newsList?.title
                pic = item.newsList?.pic
                router = item.router
            })
        }
    }

    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<News_detail>?, vararg pageResult: PagingResult) {
        // Only the first record is used; a null or empty list leaves the loading tips showing.
        val news = data?.firstOrNull() ?: return
        detail = news
        tips.hide()
        findViewById<TextView>(R.id.news_detail_title).text = news.title
        // Class name and formatted time, two spaces apart; a null part is dropped, so only one of
        // them shows without a separator.
        findViewById<TextView>(R.id.news_detail_info).text =
            listOfNotNull(news.ClassCn, DateUtil.formatDateTime(news.PublishTime)).joinToString("  ")
        val config = AppConfigInstance.sharedInstance?.appConfigData?.detail
        // Style in the head and script after the body text, so the script runs once the content is
        // parsed; missing config gives empty tags.
        val page = "<html><head><style>${config?.contentCss.orEmpty()}</style></head><body>${news.Content.orEmpty()}" +
            "<script>${config?.contentJs.orEmpty()}</script></body></html>"
        // The article URL as base makes relative links and images in the content resolve against
        // it.
        findViewById<X5WebView>(R.id.news_detail_webview).loadDataWithBaseURL(news.Url, page, "text/html", "utf-8", null)
        val related = findViewById<LinearLayout>(R.id.news_detail_related)
        // Cleared first so a later load does not add its rows after the old ones.
        related.removeAllViews()
        // A null result from convertRelatedNews adds no rows.
        NewsDetailModelForXhnRmt.convertRelatedNews(news.related.orEmpty())?.forEach { item ->
            related.addView(NewsNormalView(this, false, null).apply { setData(item) },
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // the push list's rows under the related ones, each opening its article
        val pushList = news.pushlist?.takeIf { it.isNotEmpty() }?.let { MoshiUtils.fromJson<XhnRmtNewsListBean>(it, XhnRmtNewsListBean::class.java) }
        // A null at any level of the parsed list adds no rows; each item's router comes from
        // XhnRmtNewsListConverterUtil.
        pushList?.data?.newsList.orEmpty().forEach { item ->
            val row = NewsNormalViewModel().apply {
                title = item.title
                pic = item.imageUrl
                router = XhnRmtNewsListConverterUtil.getRouter(item)
            }
            related.addView(NewsNormalView(this, false, null).apply { setData(row) },
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Runs after detail is set, since checkFavourite needs its Url and title.
        checkFavourite()
    }

    override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
        // Tapping these tips calls model.refresh through the lambda given in onCreate.
        tips.showError(errorBean?.message)
    }

    /** Asks the server whether the article is among the user's favourites and shows the answer. */
    private fun checkFavourite() {
        val news = detail ?: return
        // The server's data field replaces isStored; the text shows the on state only for 1.
        NewsDetailApi.checkShoucang(router.newsId, news.Url, news.title, favouriteCallback { answer ->
            isStored = (answer as? XhnFavBaseBean)?.data ?: isStored
            findViewById<TextView>(R.id.news_detail_favourite).setText(
                if (isStored == 1) R.string.news_detail_favourite_on else R.string.news_detail_favourite_off
            )
        })
    }

    /** Sets or unsets the favourite, then reads the state back. */
    private fun toggleFavourite() {
        val news = detail ?: return
        // Both set and unset re-check afterwards, so the button follows the server rather than a
        // local guess; a failed call changes nothing.
        val readBack = favouriteCallback { checkFavourite() }
        if (isStored == 1) {
            NewsDetailApi.unSetShoucang(router.newsId, news.Url, news.title, readBack)
        } else {
            NewsDetailApi.setShoucang(router.newsId, news.Url, news.title, readBack)
        }
    }

    /** The favourite calls answer on a network thread: [onSuccess] runs on the main one. */
    private fun favouriteCallback(onSuccess: (BaseBean?) -> Unit) = object : BaseCallbackInterface<BaseBean?> {
        override fun onSuccess(t: BaseBean?) {
            runOnUiThread { onSuccess(t) }
        }

        // Failures are dropped: the button keeps its last text.
        override fun onFailure(t: BaseBean?) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The model was given this activity as listener, so it is cancelled with the screen.
        model.cancel()
    }
}
