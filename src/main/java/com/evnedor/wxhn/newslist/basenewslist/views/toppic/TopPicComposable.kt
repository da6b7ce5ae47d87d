/*
 * Registers, via AutoService, a Compose renderer for TopPicViewModel items that draws each one
 * through the View-based TopPicView on a white background.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.toppic

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class TopPicComposable : INewsListComposableService<TopPicViewModel> {
    override val type: String
        get() = TopPicViewModel::class.java.name
    override val content: @Composable (TopPicViewModel) -> Unit = { item -> renderTopPic(item) }

    override val backgroundColor: Color = Color.White
}

/** Hosts the classic [TopPicView] inside Compose. */
@Composable
fun renderTopPic(item: TopPicViewModel) {
    // The factory runs only when the view is first created, so setData receives the item at that
    // point.
    AndroidView(
        factory = { c ->
            val topPicView = TopPicView(c, false)
            topPicView.setData(item)
            topPicView
        }
    )
}
