/*
 * Defines a popup task for the main page. When composed, it loads the INewsService implementation
 * through VocServiceLoader and calls its showHuodongPopWindow with the current context. The
 * lifecycle and foreground states it receives are not read.
 */
package cn.com.elrotor.mobile.wxhn.splash.mainpagepopuptasks.huodong

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.DialogPopupTask
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService

class HuodongPopupComposable() : DialogPopupTask() {

    /**
     * The call sits directly in the composable body rather than in an effect, so it runs again on
     * every recomposition.
     */
    @Composable
    override fun DialogPopupTask(
        splashActivityLifecycle: State<Lifecycle.Event>,
        isForeground: State<Boolean>
    ) {
        //弹出活动的逻辑处理
        VocServiceLoader.load(INewsService::class.java).showHuodongPopWindow(
            LocalContext.current
        )
    }

}
