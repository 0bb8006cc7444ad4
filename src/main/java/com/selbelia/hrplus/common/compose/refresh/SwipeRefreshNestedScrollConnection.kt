/*
 * Turns leftover vertical drag from a nested scrollable child into a pull offset on
 * MySwipeRefreshState, and fires refresh or load-more when the finger is released. Drag the child
 * leaves unconsumed (onPostScroll) sets the pull direction. While a pull is active, drag back
 * toward rest is taken before the child scrolls (onPreScroll), so the indicator retracts first.
 * consumeScroll scales each delta, clamps the offset to its side of zero and dispatches it on the
 * coroutine scope. At fling start, onPreFling compares the offset with triggerDistance to pick a
 * callback, and onPostFling clears the direction flags so the next gesture starts fresh.
 */
package com.selbelia.hrplus.common.compose.refresh

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The pull offset moves half as far as the finger: consumeScroll multiplies the delta by this
 * value, then divides by it again when reporting how much was consumed.
 */
private const val DRAG_FACTOR = 0.5f

internal class SwipeRefreshNestedScrollConnection(
    private val state: MySwipeRefreshState,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: () -> Unit,
    private val onLoadMore: () -> Unit,
) : NestedScrollConnection {

    // Maximum drag offset handed to the state when dispatching scroll deltas.
    var dragOffsetLimit = 100f

    // 滑动阈值
    var triggerDistance = 50f

    /**
     * When both are false, the scroll callbacks consume nothing.
     */
    var refreshEnabled = false
    var loadMoreEnabled = false

    private var pullingDown = false
    private var pullingUp = false

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (!refreshEnabled && !loadMoreEnabled) return Offset.Zero
        // Any nonzero loadState leaves all scrolling to the child.
        if (state.loadState != 0) return Offset.Zero

        if (source == NestedScrollSource.Drag) {
            if (available.y < 0) {
                if (!pullingUp) pullingUp = true
                if (pullingUp) return consumeScroll(available)
            } else if (available.y > 0) {
                if (!pullingDown) pullingDown = true
                if (pullingDown) return consumeScroll(available)
            }
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (state.loadState == 0 &&
            abs(state.offset) >= triggerDistance
        ) {
            if (pullingDown) {
                onRefresh()
            } else if (pullingUp) {
                onLoadMore()
            }
        }

        // Cleared whether or not a callback fired.
        state.isRefreshing = false
        return Velocity.Zero
    }

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (!refreshEnabled && !loadMoreEnabled) return Offset.Zero
        if (state.loadState != 0) return Offset.Zero

        return if (source == NestedScrollSource.Drag) {
            if (available.y > 0 && pullingUp) {
                consumeScroll(available)
            } else if (available.y < 0 && pullingDown) {
                consumeScroll(available)
            } else Offset.Zero
        } else Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        pullingDown = false
        pullingUp = false
        return Velocity.Zero
    }

    private fun consumeScroll(available: Offset): Offset {
        if (!pullingUp && !pullingDown) return Offset.Zero

        if (available.y > 0 && pullingDown) {
            state.isRefreshing = true
        } else if (available.y < 0 && pullingUp) {
            state.isRefreshing = true
        } else if (state.offset.roundToInt() == 0) {
            state.isRefreshing = false
        }

        // E.g. pulling down at offset 10 with y = -30: newOffset is -5 and clamps to 0, so
        // dragConsumed is -10 and -20 is reported as consumed, leaving 10 px for the child. If
        // both direction flags are set, pullingDown decides the clamp.
        val newOffset = state.offset + available.y * DRAG_FACTOR
        val dragConsumed = if (pullingDown) {
            newOffset.coerceAtLeast(0f) - state.offset
        } else {
            newOffset.coerceAtMost(0f) - state.offset
        }

        // With load more disabled an upward pull, and with refresh disabled a downward pull,
        // consumes nothing.
        return if ((!pullingDown && !loadMoreEnabled) || (pullingDown && !refreshEnabled)) {
            Offset.Zero
        } else if (abs(dragConsumed) >= DRAG_FACTOR) {
            coroutineScope.launch {
                state.dispatchScrollDelta(
                    delta = dragConsumed,
                    location = if (pullingDown) LOCATION_TOP else LOCATION_BOTTOM,
                    maxOffsetY = dragOffsetLimit,
                )
            }
            Offset(0f, dragConsumed / DRAG_FACTOR)
        } else Offset.Zero
    }
}
