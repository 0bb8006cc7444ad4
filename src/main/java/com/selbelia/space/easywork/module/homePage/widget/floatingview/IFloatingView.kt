/*
 * Describes what callers use of a floating view that follows the app's screens, whatever builds
 * it.
 */
package com.selbelia.space.easywork.module.homePage.widget.floatingview

import android.view.View

/**
 * A view that floats above the app's screens (built by [FloatWindow]).
 */
interface IFloatingView {
    /** Shows the view on the current screen and on each screen that comes to the front. */
    fun show()

    /** Takes the view off the screen for good. */
    fun hide()

    /**
     * FloatWindow returns its drag frame here and never returns null.
     */
    fun getView(): View?

    /** A tap on the floating view. */
    fun setOnClick(listener: () -> Unit)

    /** A tap on the floating view or on one of its children, given by the tapped view's id. */
    fun setOnItemClickListener(listener: (Int) -> Unit)
}
