package com.evnedor.wxhn.newslist.basenewslist.views.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.auto.service.AutoService

/**
 * AutoService registers this class for ServiceLoader, which requires a public no-argument
 * constructor.
 */
@ExperimentalPagerApi
@AutoService(INewsListComposableService::class)
class BannerComposable : INewsListComposableService<BannerViewModel> {
    /**
     * Renaming or moving BannerViewModel changes this key, since it is the fully qualified class
     * name.
     */
    override val type: String
        get() = BannerViewModel::class.java.name

    // Composable content for a banner item, created once per instance
    override val content: @Composable BannerViewModel.() -> Unit = {
        Banner(this)
    }
    override val backgroundColor: Color = Color.Companion.w
}
