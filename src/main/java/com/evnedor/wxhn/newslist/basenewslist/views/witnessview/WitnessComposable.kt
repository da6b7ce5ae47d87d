package com.evnedor.wxhn.newslist.basenewslist.views.witnessview

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * AutoService generates the ServiceLoader entry for INewsListComposableService, so no manual
 * registration is needed.
 */
@AutoService(INewsListComposableService::class)
class WitnessComposable : INewsListComposableService<WitnessViewModel> {
    override fun getComposable(): @Composable (witnessViewModel: WitnessViewModel)->Unit = {shootViewModel ->
        renderWitness(item = shootViewModel)
    }
    override fun getColor(): Long = Color.b.w()

    /**
     * Returns the fully qualified class name of WitnessViewModel.
     */
    override fun getType(): String {
        return WitnessViewModel::class.java.name
    }
}
