@file:JvmName("WitnessComposableKt")

package com.evnedor.wxhn.newslist.basenewslist.views.witnessview

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun renderWitness(item: WitnessViewModel) {
    // setData runs inside factory, which runs once when the view is created, not on every
    // recomposition.
    AndroidView(
        factory = { context: Context ->
            WitnessView(context, false).apply {
                setData(item)
            }
        }
    )
}
