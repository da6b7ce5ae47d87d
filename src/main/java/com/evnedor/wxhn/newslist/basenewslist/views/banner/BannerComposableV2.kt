/*
 * Shows a horizontally paged banner with one page per entry of item.bannerList, each page hosting
 * a BannerItemView inside an AndroidView, with a page indicator drawn over it. item.bannerStyle
 * sets the banner height and whether the indicator sits at the top or the bottom. During each
 * AndroidView update, the view whose index matches pagerState.currentPage is stored in
 * currentView. A LaunchedEffect keyed on the current page then passes that view's onResume on
 * while the item's status is ON_RESUMED.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.banner

import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.composebase.dimen.dp
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.ComposableStatus
import com.evnedor.wxhn.newslist.basenewslist.views.banner.banneritemview.BannerItemView
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

@ExperimentalPagerApi
@Composable
fun BannerComposableV2(
    item: BannerViewModel
) {
    val context = LocalContext.current
    // 当前页对应的 view, 由 AndroidView 的 update 更新
    var currentView: View = remember {
        Log.e("test_", "remember")
        View(context)
    }
    val size = item.bannerList.size

    // Equal to size; size feeds the pager and the indicator, and count is used for the index
    // modulo.
    val count = item.bannerList.size

    val coroutineScope = rememberCoroutineScope()

    // The pager always opens on page 0.
    val pagerState = rememberPagerState(0)
    // Any value other than these three gets 180. Only 11 also moves the indicator to the
    // bottom.
    val height = when (item.bannerStyle) {
        11 -> dp(320)
        43 -> dp(240)
        83 -> dp(140)
        else -> dp(180)
    }
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(height), contentAlignment = Alignment.Center) {

        HorizontalPager(
            count = size,
            // 宽度填满
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxWidth(),
            state =pagerState
        ) {
                index ->
            AndroidView(factory = { context ->
                BannerItemView(context).apply {
                    // The factory runs once per page view, so the data is bound only when the view
                    // is created; index % count maps the page index into bannerList, e.g. index 2
                    // with 3 banners gives entry 2.
                    this.setData(item.bannerList[index % count]  as BaseViewModel)
                }
            }, modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),update = {
                    // 在 update 中记录 pagerState.currentPage 对应的可见的 bannerView
                    if (index == pagerState.currentPage ) {
                        Log.e("test_","view :$currentView, update index:$index ,currentPage, ${pagerState.currentPage}")
                        // Only the current page's view is kept, so after a swipe to page 1 only
                        // page 1's view is stored.
                        currentView = it
                }
            })
        }
        // 选中的点半径
        val selectionRadius = dp(5)

        // 指示器
        BannerHorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = count,
            modifier = Modifier
                .fillMaxWidth()
                .height(dp(20))
                .align(if (item.bannerStyle == 11) Alignment.BottomCenter else Alignment.TopCenter)
                .padding(start = dp(13), end = dp(13)),
            space = selectionRadius,
        )
    }

    /**
     * 通过 pagerState 的页码变化触发当前 view 的 onResume
     */
    LaunchedEffect(pagerState.currentPage) {
        Log.e("test_","LaunchedEffect view :$currentView,  pagerState.currentPage,${pagerState.currentPage} ")
        // The effect runs again on every page change, but onResume is called only while the item
        // is in the resumed state.
        if (item.composableStatus.value == ComposableStatus.ON_RESUMED) {
            val ele = currentView
            if (ele is BannerItemView) {
                ele.onResume()
            }
        }
    }

}
