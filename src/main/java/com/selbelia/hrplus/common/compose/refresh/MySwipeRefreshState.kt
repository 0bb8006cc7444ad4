/*
 * Holds the state of a pull-to-refresh header: an animated vertical offset, a load state, a signed
 * direction counter and the latest swipe progress. Drags and animations move the offset under one
 * MutatorMutex, so only one of them changes it at a time. Each drag step snaps the offset and then
 * recomputes progress from its absolute value. rememberSwipeRefreshState keeps one instance across
 * recompositions and reads its argument only on first composition.
 */
package com.selbelia.hrplus.common.compose.refresh

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlin.math.abs
import kotlin.math.min

internal const val STATE_IDLE = 0
internal const val STATE_SWIPING = 1
internal const val STATE_LOADING = 2

@Stable
class MySwipeRefreshState(state: Int){
    internal val offsetAnimatable : Animatable<Float, AnimationVector1D> = Animatable(0f)

    internal val mutatorMutex = MutatorMutex()

    // Dragging State
    var loadState by mutableStateOf(state)
        internal set

    // >0 after a refresh starts, <0 after a release
    var direction by mutableStateOf(0)

    var isRefreshing by mutableStateOf(false)
        internal set

    var progress by mutableStateOf(SwipeProgress())
        internal set

    internal suspend fun animateOffsetTo(offset: Float) {
        mutatorMutex.mutate {
            offsetAnimatable.animateTo(offset)
        }
    }

    /**
     * Perform Swipe motion.
     *
     * @param delta the number of pixels the content should swipe by
     */
    internal suspend fun dispatchScrollDelta(delta: Float, location: Int, maxOffsetY: Float) {
        // UserInput priority lets a drag cancel an offset animation started by animateOffsetTo,
        // which uses the default priority.
        mutatorMutex.mutate(MutatePriority.UserInput) {
            offsetAnimatable.snapTo(offsetAnimatable.value + delta)
            updateProgress(location = location, maxOffsetY = maxOffsetY)
        }
    }

    /**
     * Example with maxOffsetY 100: an offset of 150 gives triggered 1 and threshold 100, and an
     * offset of 50 gives 0.5 and 50.
     */
    internal fun updateProgress(offsetY: Float = abs(offset), location: Int, maxOffsetY: Float) {
        val triggered = min(1f, offsetY / maxOffsetY)
        val progressThreshold = min(maxOffsetY, offsetY)
        progress = SwipeProgress(location, progressThreshold, triggered)
    }

    /**
     * Direction counts consecutive starts: from -2 or 0 it becomes 1, then 2 on the next call.
     * When anim is false, loadState is left unchanged.
     */
    internal fun startRefresh(anim: Boolean = true) {
        if (direction <= 0) {
            direction = 1
        }else{
            direction += 1
        }
        if (anim) {
            loadState = STATE_LOADING
        }
    }

    /**
     * This mirrors startRefresh: from 3 the direction becomes -1, then -2 on the next release.
     */
    internal fun release(anim:Boolean = true) {
        if (direction >= 0) {
            direction = -1
        }else{
            direction -= 1
        }
        if(anim){
            loadState = STATE_SWIPING
        }
    }

    // The header stays open at its indication height while a refresh or load runs.
    fun isLoadingEnabled() = loadState == STATE_LOADING

    internal fun reset(){
        loadState = STATE_IDLE
    }

    // The current offset for the indicator, in pixels.
    val offset: Float
        get() = offsetAnimatable.value
}

@Composable
fun rememberSwipeRefreshState(loadState: Int) = remember {
    MySwipeRefreshState(loadState)
}
