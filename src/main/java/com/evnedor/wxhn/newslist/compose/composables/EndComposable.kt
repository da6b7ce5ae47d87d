package com.evnedor.wxhn.newslist.compose.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel

import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * AutoService registers this as a service provider, so it keeps a public no-argument constructor.
 */
@AutoService(INewsListComposableService::class)
class EndComposable : INewsListComposableService<EndViewModel> {
  override val backgroundColor: Color = Color.White

  override val content: @Composable (EndViewModel) -> Unit = { item ->
    renderEnd(item)
  }

  override fun getType(): String = EndViewModel::class.java.name
}
