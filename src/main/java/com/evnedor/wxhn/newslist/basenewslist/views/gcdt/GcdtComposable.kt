package com.evnedor.wxhn.newslist.basenewslist.views.gcdt

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * AutoService registers this class so ServiceLoader can discover it.
 */
@AutoService(INewsListComposableService::class)
class GcdtComposable : INewsListComposableService<GcdtViewModel> {

    override val content: @Composable (GcdtViewModel) -> Unit = {
        ShowGcdt(it)
    }

    override val color: Long = Color.b.w()

    override val type: String
        get() {
            // Fully qualified name; moving or renaming GcdtViewModel changes it.
            return GcdtViewModel::class.java.name
        }
}
