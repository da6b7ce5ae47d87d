package com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.zhuantidatu

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun showBigPic(item: ZhuantiBigPicViewModel) {
    // setData runs only in the one-time factory, not on later item changes.
    AndroidView(factory = { ctx ->
        val view = ZhuantiBigPicView(ctx, false)
        view.setData(item)
        view
    })
}
