/*
 * Watches viewModel.jumpEvent and reacts each time its value changes. A non-empty route is
 * navigated to through the view model's nav controller. An index above zero is then posted on
 * RxBus as a page-index event after 200 ms. The event is afterwards reset to an empty route.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.composables

import android.os.Handler
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.composebase.splashactivity.rxbusevent.JumpToNavigationItemEvent
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent.JumpToNavigationItemPageIndexEvent

/**
 * 变量 viewModel.jumpEvent 改变后 进入 if { .. }
 * 根据路由跳转，或者出发底部 Tab 、和 ViewPager 改变
 */
@Composable
fun BottomNavigationItemJumpComposable(viewModel: SplashViewModel) {
    LaunchedEffect(viewModel.jumpEvent.value) {
        if (!TextUtils.isEmpty(viewModel.jumpEvent.value.route)) {
            // Popping up to the graph's start route, with launchSingleTop and restoreState, keeps
            // only the start entry beneath the target and reuses its saved state.
            viewModel.navController!!.navigate(viewModel.jumpEvent.value.route) {
                viewModel.navController!!.graph.startDestinationRoute?.let { screenRoute ->
                    popUpTo(screenRoute) {
                    }
                }
                launchSingleTop = true
                restoreState = true
            }
            // 跳转首页并 打开第index个tab
            if (viewModel.jumpEvent.value.index > 0) {
                val event = JumpToNavigationItemPageIndexEvent(
                    viewModel.jumpEvent.value.title,
                    viewModel.jumpEvent.value.index
                )
                // Handler() binds to the calling thread's Looper, and the event reaches RxBus 200
                // ms after navigate was called.
                Handler().postDelayed({
                    RxBus.getInstance().post(event)
                }, 200)
            }
        }
        // The reset changes the effect's key and relaunches it with an empty route, so neither
        // branch runs again and the reset stops there.
        if (viewModel.jumpEvent.value.route != "") {
            viewModel.jumpEvent.value = JumpToNavigationItemEvent("", "")
        }
    }
}
