package com.evnedor.wxhn.newslist.compose.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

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
   * The key is EditorViewModel's fully qualified class name, so renaming or moving that class
   * changes it.
   */
  override fun getType(): String = EditorViewModel::class.java.name
}
