package com.evnedor.wxhn.newslist.basenewslist.views.newsnormal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * AutoService registers this class for ServiceLoader, so keep a public no-argument constructor.
 */
@AutoService(INewsListComposableService::class)
class NewsNormalComposable : INewsListComposableService<NewsNormalViewModel> {

    override val content: @Composable ((NewsNormalViewModel) -> Unit) =
        NewsNormalComposableSingletons.content

    override val backgroundColor: Long=Color.b.w()

    /**
     * Renaming or moving NewsNormalViewModel changes this string.
     */
    override val type: String=NewsNormalViewModel::class.java.name


}
