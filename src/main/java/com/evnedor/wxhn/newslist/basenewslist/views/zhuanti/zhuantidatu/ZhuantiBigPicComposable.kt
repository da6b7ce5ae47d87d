/*
 * Provides the news-list composable service for ZhuantiBigPicViewModel items: a white-backed entry
 * whose content hosts a ZhuantiBigPicView inside Compose via AndroidView.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.zhuantidatu

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class ZhuantiBigPicComposable :
    INewsListComposableService<ZhuantiBigPicViewModel> {

    override val content: @Composable (ZhuantiBigPicViewModel) -> Unit = { item ->
        showBigPic(item)
    }

    override val backgroundColor: Color
        get() = Color.White

    /**
     * Reports the view model's fully qualified class name, as Class.getName returns it.
     */
    override val type: String
        get() = ZhuantiBigPicViewModel::class.java.name
}

@Composable
fun showBigPic(item: ZhuantiBigPicViewModel) {
    // Data is set only inside the factory, which Compose calls once when this node enters
    // composition.
    AndroidView(factory = { ctx ->
        val view = ZhuantiBigPicView(ctx, false)
        view.setData(item)
        view
    })
}
