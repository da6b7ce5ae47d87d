package cn.com.elrotor.composebase.splashactivity.splashmainpagetask

import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.MainScreen

const val pageCount = 100

@Composable
fun MainPageComposable(viewModel: SplashViewModel, showNavigation: Boolean) {

    // Thin wrapper that passes viewModel and showNavigation unchanged to MainScreen.
    MainScreen(viewModel,showNavigation)
}
