/*
 * Returns Android attribute ids for common view states, drawn from android.R.attr, with 0 standing
 * for the default state, for implementers to combine into state sets.
 */
package com.selbelia.hrplus.utils.ext

/**
 * View state
 */
interface ViewState {
    fun defaultState(): Int {
        return 0
    }

    fun enabledState(): Int {
        return android.R.attr.state_enabled
    }

    fun checkableState(): Int {
        return android.R.attr.state_checkable
    }

    fun selectedState(): Int {
        return android.R.attr.state_selected
    }

    fun focusedState(): Int {
        return android.R.attr.state_focused
    }

    fun pressedState(): Int {
        return android.R.attr.state_pressed
    }
}
