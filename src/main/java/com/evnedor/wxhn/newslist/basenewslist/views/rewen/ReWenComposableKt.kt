@file:JvmName("ReWenComposableKt")

package com.evnedor.wxhn.newslist.basenewslist.views.rewen

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun ReWenComposable(item: ReWenViewModel) {
    // Data is set only in the factory, which runs once per created view.
    AndroidView(factory = { ctx ->
        val reWenView = ReWenView(ctx)
        reWenView.setData(item)
        reWenView
    })
}
