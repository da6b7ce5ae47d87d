package com.evnedor.wxhn.newslist.compose.base.composablemanager

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Draws one kind of news-list card: the cards whose view model class is named by [type]. Each
 * implementation is registered for ServiceLoader (META-INF/services).
 */
interface INewsListComposableService<T> {
    /** The card view model's fully qualified class name. */
    val type: String

    val content: @Composable (T) -> Unit

    val backgroundColor: Color

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun ItemComposable(item: Any) {
        content(item as T)
    }
}
