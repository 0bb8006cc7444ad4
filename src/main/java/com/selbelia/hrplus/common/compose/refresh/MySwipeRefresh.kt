/*
 * Lays out a pull-to-refresh and load-more container: a nested scroll connection turns the child's
 * scroll into an offset stored in MySwipeRefreshState.progress. The content is padded by that
 * offset, and an indicator box slides in from the top or bottom edge. The connection is kept
 * across recompositions, and its settings are rewritten on every recomposition. When refreshing
 * ends, the offset animates back to zero.
 */
package com.selbelia.hrplus.common.compose.refresh

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 刷新控件
 * @param state [MySwipeRefreshState]
 * @param loadMoreEnabled 是否可以加载更多,默认 false
 * @param refreshEnabled 是否可以下拉刷新,默认 true
 * @param refreshTriggerDistance 拉动多远正式开始刷新,默认 120dp
 * @param indicationHeight 刷新时 head 高度,默认56dp
 */
@Composable
fun MySwipeRefresh(
    state: MySwipeRefreshState,
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    modifier: Modifier = Modifier,
    refreshTriggerDistance: Dp = 120.dp,
    indicationHeight: Dp = 56.dp,
    refreshEnabled: Boolean = true,
    loadMoreEnabled: Boolean = false,
    indicator: @Composable (BoxScope.(Modifier, MySwipeRefreshState, Dp) -> Unit) = { m, s, h ->
        Text("下拉刷新", color = Color.Blue, modifier = m)
    },
    content: @Composable (modifier: Modifier) -> Unit
) {

    // Pull distance in pixels. It is the denominator of progress.fraction and how far the
    // indicator box sits above the top edge.
    val triggerDistance = with(LocalDensity.current) { refreshTriggerDistance.toPx() }

    val indicationHeightPx = with(LocalDensity.current) { indicationHeight.toPx() }

    // Keyed on isRefreshing, so this runs on first composition and after each change; whenever
    // refreshing is false, the offset retracts to 0.
    LaunchedEffect(state.isRefreshing) {
        if (!state.isRefreshing) {
            state.animateOffsetTo(0f)
        }
    }

    val coroutineScope = rememberCoroutineScope();
    // Keep the latest callbacks without recreating the connection
    val updatedOnRefresh = rememberUpdatedState(onRefresh)
    val updatedOnLoadMore = rememberUpdatedState(onLoadMore)
    // Remembered per state and scope so the nested scroll connection survives recomposition; the
    // lambdas read the updated states, so new callbacks apply without rebuilding it.
    val nestedScrollConnection = remember(state, coroutineScope) {
        SwipeRefreshNestedScrollConnection(
            state,
            coroutineScope,
            { updatedOnRefresh.value() },
            { updatedOnLoadMore.value() })
    }
    // Reassigned on every recomposition so changed parameters reach the kept connection;
    // dragOffsetLimit gets the refreshTriggerDistance pixels and triggerDistance gets the
    // indicationHeight pixels.
    nestedScrollConnection.also {
        it.refreshEnabled = refreshEnabled
        it.loadMoreEnabled = loadMoreEnabled
        it.dragOffsetLimit = triggerDistance
        it.triggerDistance = indicationHeightPx
    }


    BoxWithConstraints(
        modifier = modifier
            .nestedScroll(nestedScrollConnection)
    ) {
        if (!state.isRefreshing) {
            val enabledLoading = state.isLoadingEnabled()
            // Restarts only when isLoadingEnabled() changes value, and animates from the current
            // offset to indicationHeightPx or 0 over 300 ms.
            LaunchedEffect(enabledLoading) {
                animate(
                    state.progress.offset,
                    if (state.isLoadingEnabled()) {
                        indicationHeightPx
                    } else {
                        0f
                    },
                    animationSpec = tween(300),
                ) { value, _ ->
                    if (!state.isRefreshing) {
                        // Frames are dropped once refreshing starts, so this animation never
                        // overwrites the refresh offset; with a 240 px trigger distance, an offset
                        // of 120 gives fraction 0.5.
                        state.progress =
                            state.progress.copy(offset = value, fraction = (value / triggerDistance).coerceAtMost(1f))
                    }

                }
            }
        }

        val offset = with(LocalDensity.current) { state.progress.offset.toDp() }
        // Content is padded on the side the indicator occupies, so it moves out of the indicator's
        // way by exactly the offset.
        content(
            when (state.progress.location) {
                LOCATION_TOP -> Modifier.padding(top = offset)
                LOCATION_BOTTOM -> Modifier.padding(bottom = offset)
                else -> Modifier
            })
        if (state.progress.location != LOCATION_NONE) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(refreshTriggerDistance)
                    .graphicsLayer {
                        // At the bottom, the box's top edge sits offset pixels above the bottom.
                        // At the top, a 240 px box with offset 112 gets translation -128, so its
                        // lower edge lies at 112.
                        translationY = if (state.progress.location == LOCATION_BOTTOM) {
                            constraints.maxHeight.toFloat() - state.progress.offset
                        } else {
                            state.progress.offset - triggerDistance
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // A top indicator hugs the box's top edge; otherwise it is centered within the
                // box.
                indicator(
                    Modifier.align(if (state.progress.location == LOCATION_TOP) Alignment.TopCenter else Alignment.Center),
                    state,
                    indicationHeight
                )

            }

        }

    }

}
