/*
 * Registers a news-list composable service for ZhuantiArticalCardViewModel items. Its content
 * embeds a ZhuantiArticalCardView through AndroidView on a white background.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.wenzhangkapian

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * AutoService writes a META-INF/services entry so ServiceLoader can find this implementation.
 */
@AutoService(INewsListComposableService::class)
class ZhuantiArticalCardComposable :
    INewsListComposableService<ZhuantiArticalCardViewModel> {

    override val content: @Composable (ZhuantiArticalCardViewModel) -> Unit = { item ->
        showCard(item)
    }

    override val backgroundColor: Color
        get() = Color.White

    override val type: String
        get() = ZhuantiArticalCardViewModel::class.java.name
}

@Composable
fun showCard(item: ZhuantiArticalCardViewModel) {
    // Compose runs the factory once, when the view enters composition, so setData receives only
    // the item passed at creation.
    AndroidView(factory = { ctx ->
        val view = ZhuantiArticalCardView(ctx, false)
        view.setData(item)
        view
    })
}
