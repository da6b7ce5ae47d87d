package com.evnedor.wxhn.newslist.basenewslist.views.localleaderitemview

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * Registered for ServiceLoader discovery, like the other card services.
 */
@AutoService(INewsListComposableService::class)
class LocalLeaderComposable : INewsListComposableService<LocalLeaderItemViewModel> {
    /**
     * The key is the view model's fully qualified name, so renaming or moving the class changes
     * it.
     */
    override val type: String
        get() = LocalLeaderItemViewModel::class.java.name

    override val backgroundColor: Long = Color.b.w()

    override val cardContent: @Composable (LocalLeaderItemViewModel) -> Unit = { item ->
        LocalLeaderComposable(item)
    }
}
