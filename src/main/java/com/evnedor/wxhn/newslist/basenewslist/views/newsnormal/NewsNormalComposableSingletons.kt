package com.evnedor.wxhn.newslist.basenewslist.views.newsnormal

import androidx.compose.runtime.Composable

/**
 * One shared lambda instance, created once for every NewsNormalComposable.
 */
internal object  NewsNormalComposableSingletons{
    val content: @Composable (item: NewsNormalViewModel) -> Unit ={
        item->
        NewsNormalContent(item = item)
    }
}
