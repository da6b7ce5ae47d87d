/*
 * Renders EditorViewModel rows. AutoService registers the class as an INewsListComposableService,
 * and its content hosts an EditorView2List through AndroidView, filled from the item when the view
 * is created.
 */
package com.evnedor.wxhn.newslist.compose.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.mobile.common.commonview.editorview.EditorView2List
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class MainEditorRecommendComposable : INewsListComposableService<EditorViewModel> {
  override val backgroundColor: Color = Color.White

  override val content: @Composable (EditorViewModel) -> Unit = { item ->
    renderMainEditorRecommend(item)
  }

  /**
   * Keyed by the fully qualified class name of EditorViewModel, the model type this content
   * accepts.
   */
  override val type: String = EditorViewModel::class.java.name
}

@Composable
fun renderMainEditorRecommend(item: EditorViewModel) {
  AndroidView(factory = { ctx ->
      EditorView2List(ctx, false).apply {
          setData(item)
        }
    })
}
