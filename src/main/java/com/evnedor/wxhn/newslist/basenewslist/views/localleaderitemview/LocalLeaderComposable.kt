/*
 * Publishes, through an AutoService service-loader entry, a news-list renderer keyed by
 * LocalLeaderItemViewModel's fully qualified class name; its content embeds a classic
 * LocalLeaderItemView in Compose and fills it from the item, on a white background.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.localleaderitemview

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class LocalLeaderComposable : INewsListComposableService<LocalLeaderItemViewModel> {
    override val type: String
        get() = LocalLeaderItemViewModel::class.java.name

    override val backgroundColor: Color = Color.White

    override val content: @Composable (LocalLeaderItemViewModel) -> Unit = { item ->
        LocalLeaderComposable(item)
    }
}

@Composable
fun LocalLeaderComposable(item: LocalLeaderItemViewModel) {
    // The view gets its data only inside factory, which AndroidView runs once when it first
    // creates the view.
    AndroidView(factory = { ctx ->
        LocalLeaderItemView(ctx, false).apply {
            setData(item)
        }
    })
}
