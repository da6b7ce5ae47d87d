@file:JvmName("NoPictureComposableKt")

package com.evnedor.wxhn.newslist.basenewslist.views.nopicturenews

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Hosts the classic [NoPictureView] inside Compose and binds [item] to it.
 */
@Composable
fun showNoPicture(item: NoPictureViewModel) {
    // Factory runs only on view creation, so item binds once, not on recomposition.
    AndroidView(factory = { context ->
        NoPictureView(context).apply {
            setData(item)
        }
    })
}
