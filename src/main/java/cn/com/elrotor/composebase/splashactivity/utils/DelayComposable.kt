/*
 * Holds back the content until a coroutine started on first composition has waited 10
 * milliseconds.
 */
package cn.com.elrotor.composebase.splashactivity.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

/**
 * 延迟 10 毫秒后再显示内容的 Composable
 */
@Composable
fun DelayComposable(content: @Composable () -> Unit) {
    var showContent by remember {
        mutableStateOf(0)
    }
    if (showContent == 1) {
        content()
    }
    // The constant key makes the effect run once per entry into composition. Setting the state to
    // 1 recomposes and shows the content.
    LaunchedEffect(true) {
        delay(10)
        showContent = 1
    }
}
