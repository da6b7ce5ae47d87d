/*
 * Builds pull to refresh on nested scrolling. A NestedScrollConnection around the content turns
 * downward drag that the list cannot use into a pull offset kept in SwipeRefreshState. Upward drag
 * first takes that pull back, and a fling decides between refreshing and snapping back. The
 * content is moved down by the pull, or by the trigger distance while refreshing, and the
 * indicator is drawn over it whenever that offset is positive. The caller's refreshing flag is
 * copied into the state on every recomposition.
 */
package com.evnedor.wxhn.newslist.compose.swiperefreshlayout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.evnedor.wxhn.newslist.compose.swiperefreshlayout.header.classicRefreshHeader
import kotlin.math.roundToInt

/**
 * The state of a pull to refresh: whether it is refreshing, and how far the content is pulled down
 * (in pixels).
 */
class SwipeRefreshState(isRefreshing: Boolean) {
    var isRefreshing by mutableStateOf(isRefreshing)

    /**
     * True from the first pull scroll until the next fling settles it. While it is true, the reset
     * effect leaves the offset alone.
     */
    var isSwipeInProgress by mutableStateOf(false)
        internal set

    var indicatorOffset by mutableFloatStateOf(0f)
        internal set

    /** How far (in pixels) letting go must be pulled to refresh. */
    var refreshTriggerPx by mutableFloatStateOf(0f)
        internal set
}

/**
 * Pull to refresh: pulling [content] down past its top by [refreshTriggerDistance] and letting go
 * calls [onRefresh]. While refreshing the content stays pulled down by that distance, under the
 * [indicator].
 */
@Composable
fun SwipeRefreshLayout(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    refreshTriggerDistance: Dp = 80.dp,
    indicator: @Composable (state: SwipeRefreshState, refreshTriggerDistance: Dp) -> Unit = { state, _ ->
        classicRefreshHeader(state)
    },
    content: @Composable () -> Unit,
) {
    // Remembered once, so later refreshing values reach it only through the assignment on the next
    // line.
    val state = remember { SwipeRefreshState(refreshing) }
    state.isRefreshing = refreshing
    // For example, 80.dp at density 2.75 gives 220 px.
    val triggerPx = with(LocalDensity.current) { refreshTriggerDistance.toPx() }
    state.refreshTriggerPx = triggerPx
    // Gives the remembered connection the latest onRefresh, since the connection is rebuilt only
    // when state or triggerPx changes.
    val currentOnRefresh by rememberUpdatedState(onRefresh)

    LaunchedEffect(refreshing) {
        // When refreshing ends, the pull is dropped unless the user is still dragging, in which
        // case their pull is kept.
        if (!refreshing && !state.isSwipeInProgress) state.indicatorOffset = 0f
    }

    val connection = remember(state, triggerPx) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Pushing back up first takes back the pull.
                if (source == NestedScrollSource.UserInput && available.y < 0 && state.indicatorOffset > 0f) {
                    // No more than the current pull is taken. With an offset of 30 and an upward
                    // drag of -50, 30 is consumed, the offset becomes 0, and the other -20 scrolls
                    // the list.
                    val consumed = maxOf(available.y, -state.indicatorOffset)
                    state.indicatorOffset += consumed
                    return Offset(0f, consumed)
                }
                return Offset.Zero
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                // What the list could not scroll down any more pulls it (at half speed).
                if (source == NestedScrollSource.UserInput && available.y > 0 && !state.isRefreshing) {
                    state.isSwipeInProgress = true
                    // Half of the leftover drag is added, capped at twice the trigger. From 0, a
                    // 100 px drag gives 50, and with a 220 px trigger the cap is 440. All of
                    // available.y is reported as consumed, so outer parents do not scroll.
                    state.indicatorOffset = minOf(state.indicatorOffset + available.y / 2, triggerPx * 2)
                    return Offset(0f, available.y)
                }
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                // A fling that did not follow a pull passes through untouched.
                if (!state.isSwipeInProgress) return Velocity.Zero
                state.isSwipeInProgress = false
                // Letting go at or past the trigger holds the content at the trigger distance and
                // calls onRefresh. With a 220 px trigger, 250 px refreshes and 150 px snaps back
                // to 0.
                if (state.indicatorOffset >= triggerPx) {
                    state.indicatorOffset = triggerPx
                    currentOnRefresh()
                } else {
                    state.indicatorOffset = 0f
                }
                // Returning zero leaves the whole fling velocity to the list.
                return Velocity.Zero
            }
        }
    }

    // While refreshing, the caller's flag alone sets the shown offset, so the content sits at the
    // trigger whatever the state's offset is.
    val shownOffset = if (refreshing) triggerPx else state.indicatorOffset
    Box(modifier.nestedScroll(connection)) {
        Box(Modifier.offset { IntOffset(0, shownOffset.roundToInt()) }) {
            content()
        }
        // The indicator is not composed at all when nothing is pulled down.
        if (shownOffset > 0f) {
            Box(Modifier.align(Alignment.TopCenter)) {
                indicator(state, refreshTriggerDistance)
            }
        }
    }
}
