/*
 * Registers, through AutoService, a news-list composable service for BannerViewModel items, and
 * draws each item as an endlessly scrolling banner of BannerItemView pages. The pager starts deep
 * inside a huge page range and maps every page to a banner entry by modulo. A shared MutableState
 * records the visible page's view, so a later effect can start its mini video. A timer advances
 * the page every 3.5 seconds while the screen is resumed and no banner video plays, and the
 * player's ended state also advances it. Pause and destroy status from the view model pause or
 * release the video player.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.banner

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.composebase.dimen.dp
import cn.com.elrotor.mobile.base.customview.ComposableStatus
import cn.com.elrotor.mobile.common.db.tables.News_ad
import com.evnedor.wxhn.newslist.basenewslist.views.banner.banneritemview.BannerItemView
import com.evnedor.wxhn.newslist.basenewslist.views.banner.banneritemview.vocvideoview.BannerVideoPlayerV2
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.auto.service.AutoService
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

@ExperimentalPagerApi
@AutoService(INewsListComposableService::class)
class BannerComposable : INewsListComposableService<BannerViewModel> {
    override val type: String
        get() = BannerViewModel::class.java.name

    // Composable content for a banner item, created once per instance
    override val content: @Composable (BannerViewModel) -> Unit = {
        BannerComposable(it)
    }
    override val backgroundColor: Color = Color.White
}

@ExperimentalPagerApi
@Composable
fun BannerComposable(item: BannerViewModel) {
    val context = LocalContext.current

    // Holds the current page's BannerItemView once that page's update callback reports it; the
    // placeholder plain View is skipped by the play effect because it is not a BannerItemView.
    val currentView: MutableState<View> = remember {
        mutableStateOf(View(context))
    }

    // True after the current page's video ad was told to play; auto-scroll stops only while this
    // is true and the player also reports playing.
    val playing = remember {
        mutableStateOf(false)
    }

    val imgCount = item.bannerList.size
    // A banner without pages shows nothing (its page index wraps by the page count).
    if (imgCount == 0) return

    val scope = rememberCoroutineScope()

    // Starting at imgCount * 10000 leaves room to swipe backwards; with 3 entries the start page
    // is 30000, and 30000 % 3 = 0, so the first entry shows first.
    val pagerState = rememberPagerState(if (item.bannerList.size > 0) imgCount * 10000 else 0)
    // Style 11 gets 320, 43 gets 240, 83 gets 140, and any other style gets 180, all passed
    // through dp().
    val bannerHeight = when (item.bannerStyle) {
        11 -> {
            dp(320)
        }
        43 -> {
            dp(240)
        }
        83 -> {
            dp(140)
        }
        else -> {
            dp(180)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(bannerHeight), contentAlignment = Alignment.Center
    ) {
        HorizontalPager(
            Int.MAX_VALUE,// 无限轮播
            Modifier.fillMaxWidth().fillMaxWidth(),
            pagerState,
            content = { count ->

                val modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize()

                val callback: (BannerItemView) -> Unit =
                    remember(count, pagerState, currentView) {
                        return@remember { view ->
                            if (count == pagerState.currentPage) {
                                currentView.value = view
                            }
                        }
                    }

                AndroidView(factory = { ctx ->
                    return@AndroidView BannerItemView(ctx).apply {
                        // Data is set only when the view is created. The entry index wraps, so
                        // page 30004 with 3 entries shows entry 1.
                        this.setData(item.bannerList[count % imgCount])
                    }

                },
                    modifier = modifier,
                    update = callback)
            }

        )

        val indicatorModifier = Modifier
            .height(dp(20))
            .align(
                when (item.bannerStyle) {
                    // Style 11 puts the indicator at the top end; every other style centres it at
                    // the bottom.
                    11 -> Alignment.TopEnd
                    else -> Alignment.BottomCenter
                }
            )
            .padding(start = dp(13), end = dp(13))

        // Gets imgCount rather than the pager's page count, so it follows the real entries.
        BannerHorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = imgCount,
            modifier = indicatorModifier,
            space = dp(5),
        )
    }

    // Keyed on the current page and status, so every swipe or status change cancels the old timer
    // and starts a fresh 3500 ms countdown.
    DisposableEffect(key1 = Unit, pagerState.currentPage, item.composableStatus.value) {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The TimerTask runs on the timer's own thread; launching in the composition scope
                // moves the page animation back to the composition's coroutines.
                scope.launch {
                    if (item.composableStatus.value == ComposableStatus.ON_RESUMED) {
                        // 正在播放小视频的时候停止轮播，或者队列播放的时候停止轮播
                        if (playing.value && BannerVideoPlayerV2.instance.isPlaying()) {

                        } else {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                }
            }
        }, 3500, 3500)

        // Cancelling here keeps one running timer per key set.
        onDispose {
            timer.cancel()
        }
    }
    // 当前页是小视频广告时开始播放
    LaunchedEffect(pagerState.currentPage, currentView.value) {
        val view = currentView.value
        if (view is BannerItemView) {
            // An entry with a non-empty miniUrl is treated as a video ad and started; any other
            // entry clears playing.
            if ((item.bannerList[pagerState.currentPage % imgCount] as News_ad).miniUrl.isNullOrEmpty()) {
                playing.value = false
            } else {
                //滚动后调用当前可见viewHolder的play()
                view.play()
                playing.value = true
            }
        }
    }

    // 页面暂停时暂停小视频播放，页面销毁时释放播放器
    LaunchedEffect(item.composableStatus.value) {
        // Destroy releases the shared player without touching playing; pause also clears playing.
        if (item.composableStatus.value == ComposableStatus.ON_PAUSED) {
            BannerVideoPlayerV2.instance.pause()
            playing.value = false
        }
        else if (item.composableStatus.value == ComposableStatus.ON_DESTROY) {
            BannerVideoPlayerV2.instance.release()
        }
    }

    // Reading the state during composition keys the effect below, so it reruns whenever
    // recomposition sees a new play state.
    val state = BannerVideoPlayerV2.instance.playState.value
    // 播放结束时滚动到下一页
    LaunchedEffect(state) {
        // Re-reads the player's state and advances one page only when playback has ended.
        if(BannerVideoPlayerV2.instance.playState.value == BannerVideoPlayerV2.STATE_ENDED) {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }


}
