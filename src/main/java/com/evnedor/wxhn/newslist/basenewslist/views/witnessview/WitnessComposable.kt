/*
 * Registers through AutoService a news-list renderer for WitnessViewModel on a white background.
 * It draws the model by hosting a WitnessView inside Compose, and type returns the model's class
 * name.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.witnessview

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class WitnessComposable : INewsListComposableService<WitnessViewModel> {
    override val content: @Composable (witnessViewModel: WitnessViewModel)->Unit = {shootViewModel ->
        renderWitness(item = shootViewModel)
    }
    override val backgroundColor: Color = Color.White

    /**
     * The fully qualified class name of WitnessViewModel.
     */
    override val type: String
        get() = WitnessViewModel::class.java.name
}

@Composable
fun renderWitness(item: WitnessViewModel) {
    // setData runs only inside factory, which AndroidView calls when it creates the view. No
    // update block is given, so a different item passed during recomposition does not reach a view
    // that already exists.
    AndroidView(
        factory = { context: Context ->
            WitnessView(context, false).apply {
                setData(item)
            }
        }
    )
}
