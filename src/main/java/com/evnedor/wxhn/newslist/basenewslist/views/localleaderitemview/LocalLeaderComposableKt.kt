@file:JvmName("LocalLeaderComposableKt")

package com.evnedor.wxhn.newslist.basenewslist.views.localleaderitemview

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun LocalLeaderComposable(item: LocalLeaderItemViewModel) {
    // The factory runs once when the view is created, so setData binds that first item.
    AndroidView(factory = { ctx ->
        LocalLeaderItemView(ctx, false).apply {
            setData(item)
        }
    })
}
