/*
 * Registers, through AutoService, a news-list composable service for PictureViewModel items: the
 * type string is that model's fully qualified class name, and the content lambda renders an item
 * by hosting PictureView through AndroidView.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.pictureview

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class PictureComposable: INewsListComposableService<PictureViewModel> {
    override val type: String
            get() = PictureViewModel::class.java.name

    override val content: @Composable (@JvmSuppressWildcards PictureViewModel) -> Unit =
        { item -> showPicture(item) }

    override val backgroundColor: Color = Color.White
}

/**
 * Hosts the classic [PictureView] inside Compose and binds [item] to it.
 */
@Composable
fun showPicture(item: PictureViewModel) {
    // AndroidView calls this factory to build the view, and setData runs right after construction,
    // before the view is handed back to Compose.
    AndroidView(factory = { context ->
        PictureView(context).apply {
            setData(item)
        }
    })
}
