package cn.com.elrotor.mobile.wxhn.splash.tasks

import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.splashactivity.ISplashComposableTask
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.MainPageComposable

/**
 * The app's splash steps, registered in META-INF/services and run by SplashViewModel in index
 * order.
 */
class PermissionTask : ISplashComposableTask {
    override val index = 10
    override val itemContent: @Composable (SplashViewModel, Boolean) -> Unit =
        { viewModel, isSkipMode -> PermissionComposable(viewModel, isSkipMode) }
}

class AppSignatureVerificationTask : ISplashComposableTask {
    override val index = 20
    override val itemContent: @Composable (SplashViewModel, Boolean) -> Unit =
        { viewModel, isSkipMode -> AppSignatureVerificationComposableSection(viewModel, isSkipMode) }
}

class SchemePushShortcutTask : ISplashComposableTask {
    override val index = 30
    override val itemContent: @Composable (SplashViewModel, Boolean) -> Unit =
        { viewModel, isSkipMode -> SchemePushShortcutComposable(viewModel, isSkipMode) }
}

class AdTask : ISplashComposableTask {
    override val index = 40
    override val itemContent: @Composable (SplashViewModel, Boolean) -> Unit =
        { viewModel, isSkipMode -> AdComposable(viewModel, isSkipMode) }
}

class AppGuideTask : ISplashComposableTask {
    override val index = 50
    override val itemContent: @Composable (SplashViewModel, Boolean) -> Unit =
        { viewModel, isSkipMode -> AppGuideComposableSection(viewModel, isSkipMode) }
}

/**
 * The home screen never hands on, so it is the one parallel step: past the privacy point it is
 * composed behind the earlier steps, in skip mode (no popups, bars untouched) until its turn.
 */
class MainPageTask : ISplashComposableTask {
    override val index = 60
    override val itemContent: @Composable (SplashViewModel, Boolean) -> Unit =
        { viewModel, isSkipMode -> MainPageComposable(viewModel, isSkipMode) }

    override fun isSkippable() = true
}
