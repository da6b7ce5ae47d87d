/*
 * Registers a news-list card renderer for VideoViewModel items and draws each item as an embedded
 * Android video view. The composable creates either a VideoViewBen or a VideoView, depending on a
 * boolean resource and the item's benType. It keeps that view in a local variable. A
 * LaunchedEffect, keyed on the item's status and visibility flags, forwards resume, pause and
 * destroy to the view. The same effect then either starts autoplay on that view or stops the
 * shared player.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.video

import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.ComposableStatus
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.video.VideoPlayer
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.basenewslist.views.banner.BannerView
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * AutoService generates the META-INF/services entry, so ServiceLoader can find this
 * implementation.
 */
@AutoService(INewsListComposableService::class)
class VideoComposable : INewsListComposableService<VideoViewModel> {
    /**
     * Created once per service instance, so every card gets the same lambda.
     */
    override val content: @Composable (VideoViewModel) -> Unit =
        { item -> VideoComposable(item) }

    override val backgroundColor: Color = Color.White

    override val type: String = VideoViewModel::class.java.name

}

const val TAG = "VideoComposable"
@Composable
fun VideoComposable(
    item: VideoViewModel,
) {
    val context = LocalContext.current
    // Replaced by the view that AndroidView creates, so the effect below can drive its lifecycle
    var videoView: View = remember { View(context) }
    // The factory runs once per AndroidView node. The update callback runs after it and again on
    // recomposition, and it replaces the placeholder with the created view.
    AndroidView(factory = {
        if (BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isBenShiPin)&&item.benType==0){
            VideoViewBen(it, false).apply {
                setData(item)
            }
        }else {
            VideoView(it, false).apply {
                setData(item)
            }
        }
    }, update = {
        videoView = it
    })
    // Any change to one of the three keys cancels the running effect and starts it again with the
    // new values.
    LaunchedEffect(
        item.composableStatus.value, item.isFirstCompletelyVisibleItemInLazyColumn.value,item.isFirstVisibleItemInLazyColumn.value
    ) {
        // Only resume, pause and destroy reach the view; every other status falls into the empty
        // else branch.
        when (item.composableStatus.value) {
            ComposableStatus.ON_RESUMED -> {
                if (BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isBenShiPin)&&item.benType==0){
                    (videoView as VideoViewBen).onResume()
                }else{
                    (videoView as VideoView).onResume()
                }
                Log.d(TAG, "onResume${item.title}")
            }

            ComposableStatus.ON_PAUSED -> {
                Log.e(TAG, "onPause${item.title}")
                if (BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isBenShiPin)&&item.benType==0){
                    (videoView as VideoViewBen).onPause()
                }else{
                    (videoView as VideoView).onPause()
                }
            }

            ComposableStatus.ON_DESTROY -> {
                if (BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isBenShiPin)&&item.benType==0){
                    (videoView as VideoViewBen).onDestroy()
                }else{
                    (videoView as VideoView).onDestroy()
                }
            }

            else -> {

            }
        }
        // Reads the autoplay preference each time the effect runs, so a change takes effect on the
        // next key change.
        if (SharedPreferencesTools.getAutoPlayVideo()) {
            Log.d(
                TAG,
                "${item.composableStatus.value}:::${item.isFirstCompletelyVisibleItemInLazyColumn.value}getAutoPlayVideo${item.title}"
            )
            // Autoplay starts only for the first completely visible item, while resumed, when the
            // view is a VideoView and no banner video is playing.
            if (item.isFirstCompletelyVisibleItemInLazyColumn.value) {
                if (item.composableStatus.value == ComposableStatus.ON_RESUMED) {
                    Log.e(TAG, "${videoView is VideoView}:${!BannerView.isBannerVideoPlay()}${item.title}")
                    // The type check keeps the cast below from failing when videoView is still the
                    // placeholder View.
                    if (videoView is VideoView && !BannerView.isBannerVideoPlay()) {
                        Log.d(TAG, "startPlay${item.title}")
                        (videoView as VideoView).startPlay()
                    }
                }
            }
        } else {
            Log.d(TAG, "stopPlay${item.title}")
            // This stops through VideoPlayer.getInstance() rather than this item's view. It
            // therefore runs for every card whose effect fires while autoplay is off.
            VideoPlayer.getInstance().stop()
        }
    }
}
