/*
 * Registers, via AutoService, a Compose renderer for TujiViewModel items, keyed by that class's
 * fully qualified name. Each item is drawn through the View-based TujiView on a white background.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.tuji

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class TujiComposable : INewsListComposableService<TujiViewModel> {
    override val type: String
        get() = TujiViewModel::class.java.name
    override val content: @Composable (TujiViewModel) -> Unit = { item -> renderTuji(item) }

    override val backgroundColor: Color = Color.White
}

/** Hosts the classic [TujiView] inside Compose. */
@Composable
fun renderTuji(item: TujiViewModel) {
    // The factory runs only at first creation. It builds TujiView with false as its second
    // argument and calls setData once.
    AndroidView(
        factory = { c ->
            val tujiView = TujiView(c, false)
            tujiView.setData(item)
            tujiView
        }
    )
}
