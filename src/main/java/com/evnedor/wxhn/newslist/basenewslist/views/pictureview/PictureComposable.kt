package com.evnedor.wxhn.newslist.basenewslist.views.pictureview

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * Listed in META-INF services so ServiceLoader can discover this renderer.
 */
@AutoService(INewsListComposableService::class)
class PictureComposable: INewsListComposableService<PictureViewModel> {
    /**
     * Fully qualified view model class name; renaming or moving that class changes it.
     */
    override val type: String
            get() = PictureViewModel::class.java.name

    override val composable: @Composable (@JvmSuppressWildcards PictureViewModel) -> Unit =
        { item -> showPicture(item) }

    override val color: Color = Color.b.w()
}
