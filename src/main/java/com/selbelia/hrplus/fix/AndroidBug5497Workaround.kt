/*
 * Attaching creates an instance that stays alive through its global layout listener on the page's
 * root child. On every layout pass it measures the visible display frame. Only when that height
 * has changed does it set the child's height and request a new layout.
 */
package com.selbelia.hrplus.fix

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Android bug 5497: under a status bar drawn over the page, adjustResize does not resize the page
 * when the soft keyboard opens. The page's root view is given the height left above the keyboard
 * (plus the status bar the page draws under) while the keyboard covers more than a quarter of the
 * window, and the whole window again when it closes.
 */
class AndroidBug5497Workaround private constructor(private val child: View, private val statusBarHeight: Int) {

    private var usableHeightPrevious = 0

    init {
        child.viewTreeObserver.addOnGlobalLayoutListener { resizeChild() }
    }

    private fun resizeChild() {
        val visible = Rect().also { child.getWindowVisibleDisplayFrame(it) }
        val usableHeightNow = visible.bottom - visible.top
        // Skipping unchanged heights stops the requestLayout below from setting off an endless
        // chain of layout passes.
        if (usableHeightNow == usableHeightPrevious) return
        usableHeightPrevious = usableHeightNow
        val windowHeight = child.rootView.height
        val keyboardHeight = windowHeight - usableHeightNow
        // Example: a 2000 px window with 1200 px visible means an 800 px keyboard, which is more
        // than 500. With a 60 px status bar the child gets 2000 - 800 + 60 = 1260.
        child.layoutParams.height = if (usableHeightNow > 0 && keyboardHeight > windowHeight / 4) {
            windowHeight - keyboardHeight + statusBarHeight
        } else {
            FrameLayout.LayoutParams.MATCH_PARENT
        }
        child.requestLayout()
    }

    companion object {
        /** For a page whose content view is set; a page without one is left as it is. */
        fun assistActivity(activity: Activity, statusBarHeight: Int) {
            val child = activity.findViewById<FrameLayout>(android.R.id.content)?.getChildAt(0) ?: return
            AndroidBug5497Workaround(child, statusBarHeight)
        }
    }
}
