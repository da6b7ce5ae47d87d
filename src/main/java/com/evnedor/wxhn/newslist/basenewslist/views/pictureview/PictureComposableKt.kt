@file:JvmName("PictureComposableKt")

package com.evnedor.wxhn.newslist.basenewslist.views.pictureview

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Hosts the classic [PictureView] inside Compose and binds [item] to it.
 */
@Composable
fun showPicture(item: PictureViewModel) {
    // Factory runs only on view creation; later items aren't rebound on recomposition.
    AndroidView(factory = { context ->
        PictureView(context).apply {
            setData(item)
        }
    })
}
