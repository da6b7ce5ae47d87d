package com.evnedor.wxhn.newslist.basenewslist.views.multiplepictures

import androidx.compose.runtime.Composable

/**
 * One shared lambda instance, created once for every MultiplePicturesComposable.
 */
internal object MultiplePicturesComposableSingletons {
    val content: @Composable (MultiplePicturesViewModel) -> Unit = { item ->

        MultiplePicturesContent(item)
    }
}
