package com.evnedor.wxhn.newslist.basenewslist.views.titlelableview

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * AutoService lists this as a service implementation, so ServiceLoader relies on its no-argument
 * constructor.
 */
@AutoService(INewsListComposableService::class)
class TitleLabelComposable : INewsListComposableService<TitleLabelViewModel> {

    override val composable: @Composable (TitleLabelViewModel) -> Unit = { item ->
        TitleLabelComposable(item)
    }

    override val containerColor: Color = Color.b.w()

    /**
     * This type string changes if TitleLabelViewModel is renamed or moved.
     */
    override fun getType(): String {
        val name = TitleLabelViewModel::class.java.name
        return name
    }
}
