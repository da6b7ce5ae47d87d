@file:JvmName("EndComposableKt")

package com.evnedor.wxhn.newslist.compose.composables

import android.widget.LinearLayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

import cn.com.elrotor.mobile.common.commonview.endview.EndView
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel

@Composable
fun renderEnd(item: EndViewModel) {
  AndroidView(factory = { ctx ->
      EndView(ctx).apply {
          layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
          // setData runs only inside the factory, which builds the view once, not on each
          // recomposition.
          setData(item)
        }
    })
}
