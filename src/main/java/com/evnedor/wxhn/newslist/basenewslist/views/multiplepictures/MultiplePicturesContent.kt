package com.evnedor.wxhn.newslist.basenewslist.views.multiplepictures

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun MultiplePicturesContent(item: MultiplePicturesViewModel) {
    // setData runs only inside factory, once when the view is created.
    AndroidView(
        factory = { ctx ->
            MultiplePicturesView(ctx, false).apply { setData(item) }
        }
    )
}
