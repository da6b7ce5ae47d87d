package cn.com.elrotor.mobile.wxhn.splash

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.interoperability.FragmentView
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import cn.com.elrotor.mobile.wxhn.ad.view.WelcomeView
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.detail.NewsDetailActivity
import cn.com.elrotor.mobile.xhnnews.detail.startedDetail
import cn.com.elrotor.mobile.xhnnews.detail.tap
import com.evnedor.wxhn.newslist.compose.newslistwithbanner.ComposeNewsListWithBannerViewModel
import com.evnedor.wxhn.newslist.utils.AiRefreshReadDidUtil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.RequestLog
import testsupport.SignIn
import testsupport.TestSupport

/**
 * The Xinhunan variant as one, behind the signature check: its welcome art, the home from the
 * media platform's config, the web tab, a column's banner and list, and articles whose favourites
 * the server keeps for the signed-in user (我的收藏) and that the read history (阅读历史) gives back.
 */
@RunWith(RobolectricTestRunner::class)
class AppWalkXinhunanTest {
    @get:Rule
    val app = SplashRule()

    /** The texts shown: of the Compose content, and of the views inside it (a list's cards). */
    private fun shown() = Compose.texts() + Compose.views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** Taps the view showing [text] (a column's tab, a list's card), as a user would. */
    private fun tap(text: String) {
        val shownText = Compose.views().filterIsInstance<TextView>().first { it.isShown && it.text == text }
        generateSequence<View>(shownText) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** Opens the article of the card [title] as its screen shows it. */
    private fun openCard(title: String): NewsDetailActivity {
        tap(title)
        return startedDetail().also { detail -> TestSupport.waitFor { detail.findViewById<TextView>(R.id.news_detail_title).text.toString() == title } }
    }

    /** The titles of the list the news-list fragment service gives for [listType], shown over the home once loaded. */
    private fun titles(listType: String): List<String> {
        val list = VocServiceLoader.load(INewsListFragmentService::class.java).getNewsListFragment(NewsListParams().also { it.listType = listType })
        app.activity.addContentView(FragmentView(app.activity, list), ViewGroup.LayoutParams(-1, -1))
        app.idle()
        val viewModel = ViewModelProvider(list)[ComposeNewsListWithBannerViewModel::class.java]
        TestSupport.waitFor { viewModel.dataList.isNotEmpty() }
        return viewModel.dataList.mapNotNull { it.router?.title }
    }

    private fun NewsDetailActivity.favourite() = findViewById<TextView>(R.id.news_detail_favourite).text.toString()

    @Test
    fun fromTheWelcomeArtThroughAColumnToAnArticleWhoseFavouriteIsKept() {
        SignIn.asUser("7", "token-7")
        app.seenBefore()
        SharedPreferencesTools.setCommonDataString(WelcomeInstance.PREF_KEY,
            """[{"title":"春节特刊","pic":"${app.server.url()}welcome/ad.png","url":"https://m.example.com/ad"}]""")
        app.configLoaded()
        app.launch()
        // the welcome view holds the Xinhunan art under the ad; skipping it leads to the home
        val welcome = Compose.views().filterIsInstance<WelcomeView>().single()
        assertEquals(0xFFC62828.toInt(), (welcome.dataBinding.welcomeImage.drawable as GradientDrawable).color!!.defaultColor)
        welcome.dataBinding.tvJumpCount.performClick()
        app.idle()
        // the web tab, then the news tab's columns
        Compose.click("服务")
        app.idle()
        assertEquals("https://m.example.com/service", Compose.views().filterIsInstance<X5WebView>().single().url)
        Compose.click("首页")
        TestSupport.waitFor { "要闻" in shown() }
        tap("要闻")
        TestSupport.waitFor { shown().containsAll(listOf("网上看湖南", "省政府常务会议召开", "湘江新区发布新规")) }

        // the favourite: checked on opening, set, read back when opened again, unset
        RequestLog.clear()
        val first = openCard("省政府常务会议召开")
        TestSupport.waitFor { RequestLog.to("user/check_store").size == 1 }
        assertEquals("收藏", first.favourite())
        first.tap("收藏")
        TestSupport.waitFor { first.favourite() == "已收藏" }
        first.onBackPressedDispatcher.onBackPressed()
        val second = openCard("湘江新区发布新规")
        second.tap("收藏")
        TestSupport.waitFor { second.favourite() == "已收藏" }
        second.onBackPressedDispatcher.onBackPressed()
        val again = openCard("省政府常务会议召开")
        TestSupport.waitFor { again.favourite() == "已收藏" }
        again.tap("已收藏")
        TestSupport.waitFor { again.favourite() == "收藏" }
        assertEquals(listOf("token-7", "token-7"), RequestLog.to("user/set_store").map { it.params["oauth_token"] })
        again.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf("湘江新区发布新规"), titles("my_favorite"))
        // the read history: the ids of the articles opened go with 推荐's request when the app starts
        // again, and the server gives those articles back newest first
        assertEquals(listOf("n50", "n51"), AiRefreshReadDidUtil.getReadIds())
        app.stop(app.controllers.last())
        app.launch()
        Compose.views().filterIsInstance<WelcomeView>().single().dataBinding.tvJumpCount.performClick()
        app.idle()
        TestSupport.waitFor { RequestLog.to("news/airefresh").any { it.params["read_did"] == "n50,n51" } }
        assertEquals(listOf("湘江新区发布新规", "省政府常务会议召开"), titles("read_history"))
    }
}
