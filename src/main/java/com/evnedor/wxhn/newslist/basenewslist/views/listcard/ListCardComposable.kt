/*
 * Publishes, through an AutoService service-loader entry, a news-list renderer keyed by
 * ListcardViewModel's fully qualified class name, which draws each item with a classic
 * ListCardView on a white background.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.listcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class ListCardComposable : INewsListComposableService<ListcardViewModel> {
    override val type: String
        get() = ListcardViewModel::class.java.name

    override val content: @Composable (ListcardViewModel) -> Unit = { item ->
        ListCardComposable(item)
    }

    override val backgroundColor: Color = Color.White
}

@Composable
fun ListCardComposable(item: ListcardViewModel) {
    // setData runs inside factory, which AndroidView calls once when it creates the view, not on
    // each recomposition.
    AndroidView(factory = { ctx ->
        ListCardView(ctx).apply {
            setData(item)
        }
    })
}
