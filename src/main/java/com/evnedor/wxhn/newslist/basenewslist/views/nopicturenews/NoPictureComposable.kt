/*
 * Registers, through AutoService, a news-list composable service for NoPictureViewModel items: the
 * type string is that model's class name, and the content lambda renders an item by hosting
 * NoPictureView through AndroidView, with a white background color declared alongside.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.nopicturenews

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class NoPictureComposable : INewsListComposableService<NoPictureViewModel> {
    override val type: String
        get() = NoPictureViewModel::class.java.name

    override val content: @Composable (@JvmSuppressWildcards NoPictureViewModel) -> Unit =
        { item -> showNoPicture(item) }

    override val backgroundColor: Color = Color.White

}

/**
 * Hosts the classic [NoPictureView] inside Compose and binds [item] to it.
 */
@Composable
fun showNoPicture(item: NoPictureViewModel) {
    AndroidView(factory = { context ->
        NoPictureView(context).apply {
            setData(item)
        }
    })
}
