/*
 * Defines a main-page popup task that loads the ILoginService implementation through
 * VocServiceLoader and calls checkLogin with the current context. Neither the lifecycle state nor
 * the foreground state is consulted.
 */
package cn.com.elrotor.mobile.wxhn.splash.mainpagepopuptasks.loginchecker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.DialogPopupTask
import cn.com.elrotor.mobile.common.router.loginutil.ILoginService

class LoginCheckerPopupComposable() : DialogPopupTask() {

    /**
     * The call sits directly in the composable body rather than in an effect, so it runs again on
     * every recomposition.
     */
    @Composable
    override fun DialogPopupTask(
        splashActivityLifecycle: State<Lifecycle.Event>,
        isForeground: State<Boolean>
    ) {
        //弹出强制登录的逻辑处理
        VocServiceLoader.load(ILoginService::class.java)
            .checkLogin(LocalContext.current)
    }

}
