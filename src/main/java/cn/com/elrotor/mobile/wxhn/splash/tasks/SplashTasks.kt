package cn.com.elrotor.mobile.wxhn.splash.tasks

import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.splashactivity.ISplashComposableTask
import cn.com.elrotor.composebase.splashactivity.SplashViewModel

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
