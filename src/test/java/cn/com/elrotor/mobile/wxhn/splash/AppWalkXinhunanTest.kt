package cn.com.elrotor.mobile.wxhn.splash

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import cn.com.elrotor.mobile.wxhn.ad.view.WelcomeView
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.detail.NewsDetailActivity
import cn.com.elrotor.mobile.xhnnews.detail.startedDetail
import cn.com.elrotor.mobile.xhnnews.detail.tap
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
 * media platform's config, the web tab, a column's banner and list, and an article whose favourite
 * the server keeps for the signed-in user and that the read history keeps.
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
        val again = openCard("省政府常务会议召开")
        TestSupport.waitFor { again.favourite() == "已收藏" }
        again.tap("已收藏")
        TestSupport.waitFor { again.favourite() == "收藏" }
        assertEquals(listOf("token-7"), RequestLog.to("user/set_store").map { it.params["oauth_token"] })
        // the read history keeps the article opened, by id
        assertEquals(listOf("n50"), AiRefreshReadDidUtil.getReadIds())
    }
}
