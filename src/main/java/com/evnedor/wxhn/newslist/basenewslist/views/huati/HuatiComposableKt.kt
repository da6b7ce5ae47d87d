@file:JvmName("HuatiComposableKt")

package com.evnedor.wxhn.newslist.basenewslist.views.huati

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable()
public fun ShowHuati(
  item: HuatiViewModel,
) {
  // The factory runs only when the view is created; later recompositions do not call setData
  // again.
  AndroidView(
    factory = { context ->
      val view = HuatiView(context, false)
      view.setData(item)
      view
    },
  )
}
