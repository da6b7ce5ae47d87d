package com.evnedor.wxhn.newslist.basenewslist.views.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class VideoComposable : INewsListComposableService<VideoViewModel> {
    /**
     * Created once per service instance, so every call to getComposableLambda returns the same
     * lambda.
     */
    private val composableLambda: @Composable (VideoViewModel) -> Unit =
        { item -> VideoComposable(item) }
    private val color = Color.b.w()

    override fun getComposableLambda(): @Composable (VideoViewModel) -> Unit {
        return composableLambda
    }

    override fun getColor(): Long = color

    /**
     * The fully qualified VideoViewModel class name is the key this service is registered under.
     */
    override fun getType(): String = VideoViewModel::class.java.name

}
