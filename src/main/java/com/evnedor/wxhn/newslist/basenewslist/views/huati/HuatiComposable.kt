/*
 * Provides, as an AutoService-registered list service, the Compose content for HuatiViewModel
 * items, which wraps a HuatiView through AndroidView and fills it with the item.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.huati

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class HuatiComposable : INewsListComposableService<HuatiViewModel> {

    override val content: @Composable (HuatiViewModel) -> Unit =  {
        ShowHuati(item = it)
    }

    override val backgroundColor: Color = Color.White

    override val type: String
        get() {
            // The key is the fully qualified name of HuatiViewModel, rebuilt on each access.
            return HuatiViewModel::class.java.name
        }
}

@Composable()
public fun ShowHuati(
  item: HuatiViewModel,
) {
  // No update block is given, so the item is set on the HuatiView only once, when the factory
  // creates it.
  AndroidView(
    factory = { context ->
      val view = HuatiView(context, false)
      view.setData(item)
      view
    },
  )
}
