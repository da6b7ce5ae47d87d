@file:JvmName("ListCardComposableKt")

package com.evnedor.wxhn.newslist.basenewslist.views.listcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun ListCardComposable(item: ListcardViewModel) {
    // The factory runs once when the view is created, so setData binds the item then.
    AndroidView(factory = { ctx ->
        ListCardView(ctx).apply {
            setData(item)
        }
    })
}
