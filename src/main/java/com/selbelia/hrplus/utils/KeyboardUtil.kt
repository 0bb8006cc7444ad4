/*
 * Tracks the soft keyboard. A layout listener tells the caller each time the content area is laid
 * out again, and the caller then asks for the height the keyboard covers.
 */
package com.selbelia.hrplus.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.Window
import com.blankj.utilcode.util.BarUtils
import kotlin.math.abs

/**
 * 软键盘：监听布局变化以跟随键盘高度（评论面板贴在键盘上方）
 */
object KeyboardUtil {

    /**
     * 内容区每次重新布局（键盘弹出、收起都会引起）时调用 [onChange]，由调用方取 [getKeyboardHeight] 比较
     */
    fun registerKeyboardListener(activity: Activity, onChange: () -> Unit) {
        // The listener is added to the content view's tree observer, so it fires on every global
        // layout, not only on keyboard changes.
        activity.findViewById<View>(android.R.id.content)
            .viewTreeObserver.addOnGlobalLayoutListener { onChange() }
    }

    /**
     * 键盘高度：窗口可见区域以下被遮住的部分；不超过状态栏加导航栏的高度时视为没有键盘，为 0
     */
    fun getKeyboardHeight(window: Window): Int {
        val decorView = window.decorView
        val visible = Rect()
        decorView.getWindowVisibleDisplayFrame(visible)
        val hidden = abs(decorView.bottom - visible.bottom)
        val bars = BarUtils.getNavBarHeight() + BarUtils.getStatusBarHeight()
        // With a status bar of 60 and a nav bar of 120, bars is 180. A hidden part of 900 gives
        // 900 - 120 = 780, and a hidden part of 150 gives 0.
        return if (hidden <= bars) 0 else hidden - BarUtils.getNavBarHeight()
    }
}
