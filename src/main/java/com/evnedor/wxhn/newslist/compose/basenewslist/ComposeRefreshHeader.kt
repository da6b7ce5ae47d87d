/*
 * Refresh header for the swipe-refresh layout; it renders the classic refresh header for the given
 * state.
 */
package com.evnedor.wxhn.newslist.compose.basenewslist

import androidx.compose.runtime.Composable
import com.evnedor.wxhn.newslist.compose.swiperefreshlayout.SwipeRefreshState
import com.evnedor.wxhn.newslist.compose.swiperefreshlayout.header.classicRefreshHeader

@Composable
fun BallRefreshHeader(state: SwipeRefreshState) {
    classicRefreshHeader(state)
}
