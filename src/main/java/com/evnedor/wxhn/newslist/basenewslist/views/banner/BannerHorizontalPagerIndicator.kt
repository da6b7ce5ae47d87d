package com.evnedor.wxhn.newslist.basenewslist.views.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * A banner's dots, one per page ([pageCount], not the pager's own count, which runs on for an
 * endless banner); the shown page's dot is white. [space] is the gap between dots.
 */
@ExperimentalPagerApi
@Composable
fun BannerHorizontalPagerIndicator(pagerState: PagerState, pageCount: Int, modifier: Modifier = Modifier, space: Dp) {
    if (pageCount <= 0) return
    val current = pagerState.currentPage % pageCount
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(space, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
        repeat(pageCount) { index ->
            Box(
                Modifier
                    .size(6.dp)
                    .background(if (index == current) Color.White else Color(0x80FFFFFF), CircleShape)
            )
        }
    }
}
