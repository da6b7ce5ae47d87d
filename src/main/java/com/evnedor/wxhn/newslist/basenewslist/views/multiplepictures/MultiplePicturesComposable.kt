/*
 * Shows a multiple-pictures news item in Compose by wrapping the existing MultiplePicturesView in
 * an AndroidView. The class is registered through AutoService as an INewsListComposableService. It
 * supplies the content lambda, a white background and a type string.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.multiplepictures

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class MultiplePicturesComposable :
    INewsListComposableService<MultiplePicturesViewModel> {
    override val content: @Composable ((MultiplePicturesViewModel) -> Unit) =
        MultiplePicturesComposableSingletons.content
    override val backgroundColor: Color = Color.White
    /**
     * Holds the view model's fully qualified Java class name.
     */
    override val type: String = MultiplePicturesViewModel::class.java.name

}

/**
 * Keeps the content lambda in one object, so every MultiplePicturesComposable instance returns the
 * same lambda instance.
 */
internal object MultiplePicturesComposableSingletons {
    val content: @Composable (MultiplePicturesViewModel) -> Unit = { item ->

        MultiplePicturesContent(item)
    }
}

@Composable
fun MultiplePicturesContent(item: MultiplePicturesViewModel) {
    AndroidView(
        factory = { ctx ->
            MultiplePicturesView(ctx, false).apply { setData(item) }
        }
    )
}
