/*
 * Defines a main-page popup task that shows NotificationTipsDialog, but only while the foreground
 * state is true. The context is cast to Activity.
 */
package cn.com.elrotor.mobile.wxhn.splash.mainpagepopuptasks.notificationdialog

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.DialogPopupTask
import cn.com.elrotor.mobile.common.utils.NotificationTipsDialog

class NotificationPromptDialogComposable() : DialogPopupTask() {

    @Composable
    override fun DialogPopupTask(
        splashActivityLifecycle: State<Lifecycle.Event>,
        isForeground: State<Boolean>
    ) {
        // Reading isForeground.value makes this composable recompose when the value changes. The
        // cast to Activity throws if LocalContext is not an Activity.
        if (isForeground.value) {
            //推送通知开关提示弹窗
            NotificationTipsDialog.show(LocalContext.current as Activity)
        }
    }

}
