/*
 * Wraps the TuiGuangManager composable as a dialog popup task and ignores the lifecycle and
 * foreground states it is given.
 */
package cn.com.elrotor.mobile.wxhn.splash.mainpagepopuptasks.tuiguang

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle

import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.DialogPopupTask
import cn.com.elrotor.mobile.common.tuiguang.TuiGuangManager

class TuiguangPopupComposable: DialogPopupTask() {
    @Composable
    override fun DialogPopupTask(splashActivityLifecycle: State<Lifecycle.Event>, isForeground: State<Boolean>) {
        // Draws the manager on each composition of this task; neither passed state is read here.
        TuiGuangManager()
    }
}
