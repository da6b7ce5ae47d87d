package com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.wenzhangkapian

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * AutoService lists this class as an INewsListComposableService provider for ServiceLoader.
 */
@AutoService(INewsListComposableService::class)
class ZhuantiArticalCardComposable :
    INewsListComposableService<ZhuantiArticalCardViewModel> {

    override val content: @Composable (ZhuantiArticalCardViewModel) -> Unit = { item ->
        showCard(item)
    }

    override val backgroundColor: Color
        get() = Color.White

    /**
     * Fully qualified view model class name; renaming or moving the class changes it.
     */
    override fun getType(): String {
        return ZhuantiArticalCardViewModel::class.java.name
    }
}
