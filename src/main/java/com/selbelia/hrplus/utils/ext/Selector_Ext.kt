/*
 * Collects state-array and drawable pairs in the order they are added. Int receivers are drawable
 * resource IDs, which are resolved when added. Drawable receivers, including null, are stored as
 * they are. These extensions are members, so they only work where a Selector_Ext is in scope as a
 * receiver, such as an apply block.
 */
package com.selbelia.hrplus.utils.ext

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.selbelia.hrplus.utils.UtilsInitializer

class Selector_Ext : ViewState {
    val stateDrawables: MutableList<Pair<IntArray, Drawable?>> = arrayListOf()
    var stateChangedCallback: (() -> Unit)? = null

    /**
     * The single-int overloads wrap the state in a one-element array.
     */
    fun Int.addStateDrawableRes(state: Int) {
        stateDrawables
            .add(
                intArrayOf(state) to ContextCompat.getDrawable(
                    UtilsInitializer.context,
                    this
                )
            )
    }

    fun Int.addStateDrawableRes(state: IntArray) {
        stateDrawables
            .add(state to ContextCompat.getDrawable(UtilsInitializer.context, this))
    }

    fun Drawable?.addStateDrawable(state: Int) {
        stateDrawables
            .add(intArrayOf(state) to this)
    }

    fun Drawable?.addStateDrawable(state: IntArray) {
        stateDrawables
            .add(state to this)
    }

    fun setStateListener(l: () -> Unit) {
        stateChangedCallback = l
    }
}
