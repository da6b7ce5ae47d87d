/*
 * Shows the WelcomeView ad full screen during splash and then hands control back to the
 * SplashViewModel task chain. The view receives the remembered showingAd state. When that state
 * leaves zero, or the app is in the background or coming back to the foreground, the next
 * composition drops the view, records the first-run flag and asks for the next task. The enabled
 * parameter is not read.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.wxhn.ad.view.WelcomeView

@Composable
fun AdComposable(viewModel: SplashViewModel, enabled: Boolean) {
    BaseApplication.INSTANCE!!.printTime("AdComposable start")
    // Zero means the ad is still pending, and any nonzero value ends the ad path on the next
    // recomposition.
    val showingAd = remember { mutableStateOf(0) }
    if (showingAd.value == 0 && !ForegroundManager.getInstance().isInBackground() && !ForegroundManager.getInstance().isBackToForeground()) {
        // The update block sets a run time of 300 and a visibility count from aboutParam, using 5
        // when aboutParam is null.
        AndroidView(
            factory = { context ->
                WelcomeView(context, showingAd)
            },
            modifier = Modifier.fillMaxSize(),
            update = {
                it.setRuntime(300);
                it.setVisibilityTimes(BaseApplication.aboutParam?.getAdTimes() ?: 5)
            }

        )
    }else{
        SharedPreferencesTools.setIsFirst()
        BaseApplication.INSTANCE!!.printTime("AdComposable end")
        // This is called during composition rather than from an effect, so it runs again if this
        // branch recomposes.
        viewModel.findNextTask()
    }
}
