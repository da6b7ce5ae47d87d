package com.evnedor.wxhn.newslist.basenewslist.views.rewen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class ReWenComposable : INewsListComposableService<ReWenViewModel> {

    override val composable: @Composable (ReWenViewModel) -> Unit = { item ->
        ReWenComposable(item)
    }

    override val containerColor: Color = Color.b.w()

    /**
     * Fully-qualified class name of ReWenViewModel, so renaming or moving that class changes this
     * type string.
     */
    override fun getType(): String {
        val name = ReWenViewModel::class.java.name
        return name
    }
}
