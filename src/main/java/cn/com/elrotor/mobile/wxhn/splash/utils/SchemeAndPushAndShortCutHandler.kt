package cn.com.elrotor.mobile.wxhn.splash.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import cn.com.elrotor.composebase.splashactivity.SplashViewModel

/**
 * Routes the intent of a deep link, a push or a shortcut. Its URI names the bottom tab and the
 * sub-page to open: `?tab=2&index=1`.
 */
object SchemeAndPushAndShortCutHandler {
    fun handle(context: Context, intent: Intent, viewModel: SplashViewModel) {
        val uri = intent.data ?: return
        Log.d("SchemeHandler", "$uri from $context")
        val tab = uri.getQueryParameter("tab")?.toIntOrNull() ?: return
        viewModel.jumpToNavigationItem(tab, uri.getQueryParameter("index")?.toIntOrNull() ?: 0)
    }
}
