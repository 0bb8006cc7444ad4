/*
 * Sets status bar visibility, color, icon contrast and content offset on an activity through
 * BarUtils, and reports whether a navigation bar is present. Every setter returns early on a null
 * activity. applyStatusBar adds a top margin equal to the status bar height to the content view,
 * and setTransparentStatusBar subtracts that margin again. Use the two together on the same
 * activity so the offsets cancel.
 */
package com.selbelia.hrplus.utils

import android.app.Activity
import android.graphics.Color
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.selbelia.hrplus.utils.ext.getContentFrame

@StabilityInferred(parameters = 0)
object StatusBarUtil {

    /**
     * ### 设置全面屏
     * @param activity 目标 Activity
     * @param isFull 全面屏
     */
    fun setFullScreen(activity: Activity?, isFull: Boolean = true) {
        if (activity == null) return
        BarUtils.setStatusBarVisibility(activity, !isFull)
    }

    /**
     * ### 有导航栏时返回栏高度，否则返回 0
     */
    fun getStatusBarHeight(): Int{
        // Checks the current top activity, so the answer follows whichever screen is in front at
        // the time of the call.
        return if (hasNavigationBar(ActivityUtils.getTopActivity())) BarUtils.getNavBarHeight() else 0
    }

    /**
     * ### 判断是否为亮色
     * @param color 颜色
     */
    fun isLightColor(color: Int): Boolean{
        // Compares weighted brightness against half of 255. White gives 255 and counts as light.
        // Pure red gives about 76.2 and counts as dark.
        return Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(
            color
        ) * 0.114 >= 127.5
    }

    /**
     * ### 判断是否有导航栏
     * @param activity
     */
    fun hasNavigationBar(activity: Activity?): Boolean{
        if (activity == null) return false
        // The insets settle the question only when a visible navigation bar has a bottom inset.
        // Missing insets, as before the view is attached, or a side bar with a zero bottom inset,
        // fall through to BarUtils.isNavBarVisible.
        val insets =
            ViewCompat.getRootWindowInsets(getContentFrame(activity))
        if (insets != null) {
            if (insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                if (navigationInsets.bottom > 0) return true
            }
        }
        return BarUtils.isNavBarVisible(activity)
    }

    /**
     * ### 应用状态栏
     * @param activity 目标 Activity
     * @param color 状态栏颜色
     */
    fun applyStatusBar(activity: Activity?, color: Int, isLightMode: Boolean? = null) {
        if (activity == null) return
        BarUtils.setStatusBarLightMode(
            activity, isLightMode ?: isLightColor(color))
        BarUtils.setStatusBarColor(activity, color, true)
        BarUtils.addMarginTopEqualStatusBarHeight(activity.window.findViewById(android.R.id.content))
    }

    /**
     * ### 设置浅色模式
     * @param activity 目标 Activity
     * @param isLightMode 灯光模式
     */
    fun setLightMode(activity: Activity?, isLightMode: Boolean?) {
        if (activity == null) return
        BarUtils.setStatusBarLightMode(activity, isLightMode ?: false)
    }

    /**
     * ### 设置状态栏颜色
     * 设置状态栏的颜色并且根据实色变化设置文本模式
     * @param activity 目标 Activity
     * @param color 状态栏颜色
     */
    fun setStatusBarColor(activity: Activity?, color: Int, isLightMode: Boolean? = null) {
        if (activity == null) return
        activity.window.statusBarColor = color
        BarUtils.setStatusBarLightMode(
            activity, isLightMode ?: isLightColor(color))
    }

    /**
     * ### 设置透明模式
     * @param activity 目标 Activity
     */
    fun setTransparentStatusBar(activity: Activity?) {
        if (activity == null) return
        BarUtils.setStatusBarColor(activity, Color.TRANSPARENT, true)
        BarUtils.subtractMarginTopEqualStatusBarHeight(
            activity.window.findViewById(android.R.id.content)
        )
    }
}
