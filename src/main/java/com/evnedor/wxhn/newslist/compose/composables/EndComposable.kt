/*
 * Renders EndViewModel rows in the Compose news list. AutoService registers the class as an
 * INewsListComposableService, and its content lambda wraps a classic EndView in AndroidView on a
 * white background.
 */
package com.evnedor.wxhn.newslist.compose.composables

import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.mobile.common.commonview.endview.EndView
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class EndComposable : INewsListComposableService<EndViewModel> {
  override val backgroundColor: Color = Color.White

  override val content: @Composable (EndViewModel) -> Unit = { item ->
    renderEnd(item)
  }

  /**
   * Keyed by the fully qualified class name of EndViewModel, the model type that content accepts.
   */
  override val type: String = EndViewModel::class.java.name
}

@Composable
fun renderEnd(item: EndViewModel) {
  AndroidView(factory = { ctx ->
      EndView(ctx).apply {
          // Fills the width and wraps its own height.
          layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
          // The item is bound inside the factory, which AndroidView runs when it creates the view.
          setData(item)
        }
    })
}
