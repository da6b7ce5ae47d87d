package com.evnedor.wxhn.newslist.basenewslist.views.listcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * AutoService lists this class under INewsListComposableService so that ServiceLoader can find it.
 */
@AutoService(INewsListComposableService::class)
class ListCardComposable : INewsListComposableService<ListcardViewModel> {
    /**
     * This key changes whenever the view model class is renamed or moved.
     */
    override val type: String
        get() = ListcardViewModel::class.java.name

    override val cardContent: @Composable (ListcardViewModel) -> Unit = { item ->
        ListCardComposable(item)
    }

    override val backgroundColor: Long = Color.b.w()
}
