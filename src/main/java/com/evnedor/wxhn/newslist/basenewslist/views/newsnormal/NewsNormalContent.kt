package com.evnedor.wxhn.newslist.basenewslist.views.newsnormal

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun NewsNormalContent(item: NewsNormalViewModel) {
    // setData runs only inside factory, once when the view is created.
    AndroidView(
        factory = { ctx ->
            NewsNormalView(ctx, false, null).apply { setData(item) }
        }
    )
}
