/*
 * Checks no permissions: the when on the device manufacturer has only an else branch, which
 * advances straight to the next task.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks

import android.os.Build
import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.splashactivity.SplashViewModel

const val permissionCheckKey = "check_all_permission_key"

@Composable
fun PermissionComposable(viewModel: SplashViewModel, enabled: Boolean) {
    when (Build.MANUFACTURER) {
        else -> {
            viewModel.findNextTask()
        }
    }
}
