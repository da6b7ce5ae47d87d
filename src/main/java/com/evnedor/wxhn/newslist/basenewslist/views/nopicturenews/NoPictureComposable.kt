package com.evnedor.wxhn.newslist.basenewslist.views.nopicturenews

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * Listed in META-INF services so ServiceLoader can discover this renderer.
 */
@AutoService(INewsListComposableService::class)
class NoPictureComposable : INewsListComposableService<NoPictureViewModel> {
    /**
     * Fully qualified view model class name; renaming or moving that class changes it.
     */
    override val type: String
        get() = NoPictureViewModel::class.java.name

    override val composable: @Composable (@JvmSuppressWildcards NoPictureViewModel) -> Unit =
        { item -> showNoPicture(item) }

    override val color: Color = Color.b.w()

}
