@file:JvmName("MainEditorRecommendComposableKt")

package com.evnedor.wxhn.newslist.compose.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

import cn.com.elrotor.mobile.common.commonview.editorview.EditorView2List
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel

@Composable
fun renderMainEditorRecommend(item: EditorViewModel) {
  AndroidView(factory = { ctx ->
      EditorView2List(ctx, false).apply {
          // Data is set once, when the factory creates the view, and not again on recomposition.
          setData(item)
        }
    })
}
