/*
 * Watches a lazy list's layout and calls a load-more callback when scrolling comes near the end.
 */
package com.evnedor.wxhn.newslist.compose.base.lazycolumn

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

/**
 * Calls [onLoadMore] when the last visible item comes within [threshold] items of the list's end.
 */
@Composable
fun LazyListState.LoadMoreListHandler(threshold: Int, onLoadMore: () -> Unit) {
    val shouldLoadMore by remember(this, threshold) {
        derivedStateOf {
            val total = layoutInfo.totalItemsCount
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // For example, with 20 items, threshold 3 and last visible index 16, the test is 17 >=
            // 17, so it is true. An empty list never triggers.
            total > 0 && lastVisible + 1 >= total - threshold
        }
    }
    LaunchedEffect(this, threshold) {
        // snapshotFlow emits only when the derived value changes. So onLoadMore runs once each
        // time the value turns true, not on every scroll frame.
        snapshotFlow { shouldLoadMore }.collect { if (it) onLoadMore() }
    }
}
