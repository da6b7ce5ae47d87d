package cn.com.elrotor.loginutil.setting

import androidx.compose.runtime.Composable

object ComposableSingletonsSettingActivityV3Kt1 {
    @Composable
    operator fun invoke() {
        // The callback passed here is the no-op singleton, so invoking it changes nothing.
        functionLayout("Android", ComposableSingletonsSettingActivityV3Kt1Inner)
    }
}
