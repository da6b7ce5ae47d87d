/*
 * Passes the hosting activity's launch intent to SchemeAndPushAndShortCutHandler, then advances to
 * the next task.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.mobile.wxhn.splash.utils.SchemeAndPushAndShortCutHandler

@Composable
fun SchemePushShortcutComposable(viewModel: SplashViewModel, enabled: Boolean) {
    // The cast throws if the local context is not an Activity.
    val intent = (LocalContext.current as Activity).intent
    SchemeAndPushAndShortCutHandler.handle(LocalContext.current, intent, viewModel)
    viewModel.findNextTask()
}
