@file:JvmName("TitleLabelComposableKt")

package com.evnedor.wxhn.newslist.basenewslist.views.titlelableview

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun TitleLabelComposable(item: TitleLabelViewModel) {
    // There is no update block, so setData runs once, when the factory first creates the view.
    AndroidView(factory = { ctx ->
        val titleLabelView = TitleLabelView(ctx, false)
        titleLabelView.setData(item)
        titleLabelView
    })
}
