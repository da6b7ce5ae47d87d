/*
 * Shows a normal news item in Compose by wrapping NewsNormalView in an AndroidView. It follows the
 * same pattern as MultiplePicturesComposable: it is registered through AutoService and supplies a
 * shared content lambda, a white background and the view-model class name as type.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.newsnormal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class NewsNormalComposable : INewsListComposableService<NewsNormalViewModel> {

    override val content: @Composable ((NewsNormalViewModel) -> Unit) =
        NewsNormalComposableSingletons.content

    override val backgroundColor: Color = Color.White

    override val type: String=NewsNormalViewModel::class.java.name


}

/**
 * One shared lambda instance serves every NewsNormalComposable.
 */
internal object  NewsNormalComposableSingletons{
    val content: @Composable (item: NewsNormalViewModel) -> Unit ={
        item->
        NewsNormalContent(item = item)
    }
}

@Composable
fun NewsNormalContent(item: NewsNormalViewModel) {
    AndroidView(
        factory = { ctx ->
            NewsNormalView(ctx, false, null).apply { setData(item) }
        }
    )
}
