/*
 * Supplies a news-list renderer for ZhuantiArticalBigPicViewModel items, with a white background
 * and the view model's fully qualified class name as its type. Its composable hosts the view-based
 * ZhuantiArticalBigPicView through AndroidView.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.wenzhangdatu

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView

import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class ZhuantiArticalBigPicComposable : INewsListComposableService<ZhuantiArticalBigPicViewModel> {
    override val content: @Composable (item: ZhuantiArticalBigPicViewModel) -> Unit = { item ->
        ShowArticalBigPic(item)
    }

    override val backgroundColor: Color = Color.White

    override val type: String
        get() = ZhuantiArticalBigPicViewModel::class.java.name
}

@Composable
fun ShowArticalBigPic(item: ZhuantiArticalBigPicViewModel) {
    AndroidView(
        factory = { ctx ->
            ZhuantiArticalBigPicView(ctx, false).apply {
                // setData runs inside factory, which AndroidView calls only when it creates the
                // view. No update block is given, so later recompositions do not call setData
                // again.
                setData(item)
            }

        })
}
