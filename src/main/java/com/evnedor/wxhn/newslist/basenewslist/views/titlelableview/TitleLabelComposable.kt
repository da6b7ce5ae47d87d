/*
 * Registered through AutoService as an INewsListComposableService, this renders
 * TitleLabelViewModel items on a white background by hosting a TitleLabelView inside Compose,
 * keyed by the view model's Java class name.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.titlelableview

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class TitleLabelComposable : INewsListComposableService<TitleLabelViewModel> {

    override val content: @Composable (TitleLabelViewModel) -> Unit = { item ->
        TitleLabelComposable(item)
    }

    override val backgroundColor: Color = Color.White

    override val type: String
        get() = TitleLabelViewModel::class.java.name
}

@Composable
fun TitleLabelComposable(item: TitleLabelViewModel) {
    // The view is built with false as its second argument, and setData binds the item inside the
    // factory that AndroidView runs on creation.
    AndroidView(factory = { ctx ->
        val titleLabelView = TitleLabelView(ctx, false)
        titleLabelView.setData(item)
        titleLabelView
    })
}
