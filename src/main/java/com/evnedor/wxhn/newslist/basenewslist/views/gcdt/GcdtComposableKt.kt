@file:JvmName("GcdtComposableKt")

package com.evnedor.wxhn.newslist.basenewslist.views.gcdt

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable()
public fun ShowGcdt(
  item: GcdtViewModel,
) {
  // The factory runs once per created view, so setData sees only that first item.
  AndroidView(
    factory = { context ->
      val view = GcdtView(context, false)
      view.setData(item)
      view
    },
  )
}
