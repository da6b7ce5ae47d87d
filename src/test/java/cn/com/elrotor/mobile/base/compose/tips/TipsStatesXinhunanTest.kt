package cn.com.elrotor.mobile.base.compose.tips

import android.provider.Settings
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.com.elrotor.mobile.base.mvvm.viewmodel.Item
import cn.com.elrotor.mobile.base.mvvm.viewmodel.PagesViewModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus
import cn.com.elrotor.mobile.base.tips.NoNetworkActivity
import cn.com.elrotor.mobile.wxhn.AppScreen
import com.airbnb.lottie.LottieCompositionFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.TestSupport.waitFor

/** The list tips of the Xinhunan variant, whose loading state plays the animation. */
@RunWith(RobolectricTestRunner::class)
class TipsStatesXinhunanTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun showing(text: String) = AppScreen.texts().contains(text)

    /** The rule's clock drives recomposition: let it run while waiting. */
    private fun until(condition: () -> Boolean) = waitFor { compose.mainClock.advanceTimeBy(20); condition() }

    @Test
    fun tipsFollowTheListStatus() {
        compose.mainClock.autoAdvance = false   // the endless animation would keep the clock running
        val vm = PagesViewModel()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Tips(vm) { Column { vm.dataList.forEach { Text(it.name) } } } }
        compose.waitForIdle()
        assertEquals(ViewStatus.LOADING, vm.composableStatusLiveData.value)
        assertNotNull(LottieCompositionFactory.fromAssetSync(activity, "xhn_loading.json").value)

        // an empty first page: the no-data tips with a refresh button, which loads again
        vm.queue(emptyList<Item>())
        until { showing("刷新") }
        vm.queue("服务器开小差了")
        compose.onNodeWithText("刷新").performClick()

        // the load fails: reload and network settings, which opens the no-network screen
        until { showing("重新加载") }
        compose.onNodeWithText("网络设置").performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NoNetworkActivity::class.java.name, started.component!!.className)

        vm.queue(listOf(Item("第一条新闻")), "加载更多失败")
        compose.onNodeWithText("重新加载").performClick()
        until { showing("第一条新闻") }

        // a failed load-more keeps the items and tells it in a toast
        vm.loadNextPage()
        until { ShadowToast.getTextOfLatestToast() == "加载更多失败" && showing("第一条新闻") }

        vm.composableStatusLiveData.value = ViewStatus.NO_MORE_DATA
        until { ShadowToast.getTextOfLatestToast() == "没有更多了" && showing("第一条新闻") }

        // the no-network screen opens the system's network settings
        val noNetwork = Robolectric.buildActivity(NoNetworkActivity::class.java, started).setup().get()
        assertTrue(showing("网络不可用，请检查网络设置"))
        val screen = noNetwork.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        (0 until screen.childCount).map { screen.getChildAt(it) }
            .first { it is Button && it.text == "网络设置" }.performClick()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(noNetwork).nextStartedActivity.action)
    }
}
