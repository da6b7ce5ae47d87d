package com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.wenzhangkapian

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun showCard(item: ZhuantiArticalCardViewModel) {
    // Factory runs once, so setData only receives the item present at creation.
    AndroidView(factory = { ctx ->
        val view = ZhuantiArticalCardView(ctx, false)
        view.setData(item)
        view
    })
}
