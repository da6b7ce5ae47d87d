/*
 * Draws the refresh header's icon and label from SwipeRefreshState. While refreshing it shows a
 * started ProgressDrawable. Otherwise it shows an ArrowDrawable that turns 180 degrees once the
 * pull reaches refreshTriggerPx. The label follows the same three cases. Both drawables sit in
 * ImageViews hosted through AndroidView.
 */
package com.evnedor.wxhn.newslist.compose.swiperefreshlayout.header

import android.widget.ImageView
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.evnedor.wxhn.newslist.compose.swiperefreshlayout.SwipeRefreshState

/**
 * The classic header: a down arrow and "下拉刷新" while pulling, "释放立即刷新" once letting go
 * would refresh, a spinner and "正在刷新..." while refreshing.
 */
@Composable
fun classicRefreshHeader(state: SwipeRefreshState) {
    Row(Modifier.height(60.dp), verticalAlignment = Alignment.CenterVertically) {
        if (state.isRefreshing) {
            // The drawable is started only once, in the factory, with no update step. This view is
            // created again each time refreshing begins, because the if branch switches.
            AndroidView(
                factory = { ctx -> ImageView(ctx).apply { setImageDrawable(ProgressDrawable().apply { start() }) } },
                modifier = Modifier.size(20.dp)
            )
        } else {
            AndroidView(
                factory = { ctx -> ImageView(ctx).apply { setImageDrawable(ArrowDrawable()) } },
                update = { it.rotation = if (state.indicatorOffset >= state.refreshTriggerPx) 180f else 0f },
                modifier = Modifier.size(20.dp)
            )
        }
        Spacer(Modifier.width(10.dp))
        Text(
            text = when {
                state.isRefreshing -> "正在刷新..."
                // This is the same >= test as the arrow's, so the text and the arrow switch
                // together.
                state.indicatorOffset >= state.refreshTriggerPx -> "释放立即刷新"
                else -> "下拉刷新"
            },
            color = Color(0xFF666666),
            fontSize = 14.sp
        )
    }
}
