/*
 * Registered through AutoService as an INewsListComposableService, this renders ReWenViewModel
 * items on a white background by hosting a ReWenView inside Compose, keyed by the view model's
 * Java class name.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.rewen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class ReWenComposable : INewsListComposableService<ReWenViewModel> {

    override val content: @Composable (ReWenViewModel) -> Unit = { item ->
        ReWenComposable(item)
    }

    override val backgroundColor: Color = Color.White

    override val type: String
        get() = ReWenViewModel::class.java.name
}

@Composable
fun ReWenComposable(item: ReWenViewModel) {
    // AndroidView runs this factory when it creates the view, so setData binds the item there
    // before the view is returned.
    AndroidView(factory = { ctx ->
        val reWenView = ReWenView(ctx)
        reWenView.setData(item)
        reWenView
    })
}
