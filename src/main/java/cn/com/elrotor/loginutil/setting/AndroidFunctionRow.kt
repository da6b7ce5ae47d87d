/*
 * Passes the label "Android" and a do-nothing click handler to functionLayout.
 */
package cn.com.elrotor.loginutil.setting

import androidx.compose.runtime.Composable

object AndroidFunctionRow {
    @Composable
    operator fun invoke() {
        functionLayout("Android", NoOpOnClick)
    }
}
