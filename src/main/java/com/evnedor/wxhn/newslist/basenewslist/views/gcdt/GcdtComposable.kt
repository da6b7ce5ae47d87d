/*
 * Registers through AutoService a news-list composable service for GcdtViewModel, whose content
 * lambda passes each item to ShowGcdt, which embeds a GcdtView in Compose.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.gcdt

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class GcdtComposable : INewsListComposableService<GcdtViewModel> {

    override val content: @Composable (GcdtViewModel) -> Unit = {
        ShowGcdt(it)
    }

    override val backgroundColor: Color = Color.White

    override val type: String
        get() {
            // Built on each read from the fully qualified class name of GcdtViewModel.
            return GcdtViewModel::class.java.name
        }
}

@Composable()
public fun ShowGcdt(
  item: GcdtViewModel,
) {
  // The factory runs when the view is first created, so setData gets the item from that
  // composition.
  AndroidView(
    factory = { context ->
      val view = GcdtView(context, false)
      view.setData(item)
      view
    },
  )
}
