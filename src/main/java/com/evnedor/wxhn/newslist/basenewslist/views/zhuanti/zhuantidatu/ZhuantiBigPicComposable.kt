package com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.zhuantidatu

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * Registered via AutoService as an INewsListComposableService provider for ServiceLoader lookup.
 */
@AutoService(INewsListComposableService::class)
class ZhuantiBigPicComposable :
    INewsListComposableService<ZhuantiBigPicViewModel> {

    override val content: @Composable (ZhuantiBigPicViewModel) -> Unit = { item ->
        showBigPic(item)
    }

    override val backgroundColor: Color
        get() = Color.White

    /**
     * Returns the view model's fully qualified class name, which changes if that class moves.
     */
    override fun getType(): String {
        return ZhuantiBigPicViewModel::class.java.name
    }
}
