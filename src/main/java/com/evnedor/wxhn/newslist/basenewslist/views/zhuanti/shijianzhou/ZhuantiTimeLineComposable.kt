/*
 * Supplies a news-list renderer for ZhuantiTimeLineViewModel items. It pairs a white background
 * and the view model's fully qualified class name as its type with a composable that hosts
 * ZhuantiTimeLineView inside AndroidView.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.shijianzhou

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView

import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * AutoService generates the META-INF/services entry, so ServiceLoader can find this class as an
 * implementation of INewsListComposableService.
 */
@AutoService(INewsListComposableService::class)
class ZhuantiTimeLineComposable : INewsListComposableService<ZhuantiTimeLineViewModel> {
    override val content: @Composable (item: ZhuantiTimeLineViewModel) -> Unit = { item ->
        ShowTimeLine(item)
    }

    override val backgroundColor: Color = Color.White

    override val type: String
        get() = ZhuantiTimeLineViewModel::class.java.name
}

@Composable
fun ShowTimeLine(item: ZhuantiTimeLineViewModel) {
    AndroidView(
        factory = { ctx ->
            ZhuantiTimeLineView(ctx, false).apply {
                setData(item)
            }

        })
}
