/*
 * Measures and colors the status bar. It either sets the window's status bar color and lets layout
 * extend beneath the bar, or adds one marked View of status bar height to a container. Both paths
 * blend the requested alpha into the color through withAlpha.
 */
package com.selbelia.base.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.FloatRange
import com.selbelia.resource.R

object StatusBarUtil {
    private const val KITKAT_SDK_INT = 19

    /**
     * 获取状态栏高度
     *
     * @param context 上下文
     * @return 状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        val resourceId: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform dimen is absent. The fallback is 24dp in
        // system display metrics, e.g. 72px at density 3.0.
        statusBarHeight = if (resourceId > 0) {
            //根据資源ID获取响应的尺寸值
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            //获取失败采用此方法来获取
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24F,
                Resources.getSystem().displayMetrics
            ).toInt()
        }
        return statusBarHeight
    }

    /**
     * 设置状态栏的颜色
     *
     * @param window 当前activity中的window
     * @param color  需要改变的颜色
     * @param alpha  透明度( 0.0f ~ 1.0f )
     */
    fun setStatusBarColor(window: Window, color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        // statusBarColor is ignored while the translucent flag is set and unless the window draws
        // system bar backgrounds, so both flags change before the color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //设置背景颜色
        window.statusBarColor = withAlpha(color, alpha)
        val oldUi: Int = window.decorView.systemUiVisibility
        // OR-ing keeps the existing flags. LAYOUT_FULLSCREEN lays content out under the status
        // bar, and LAYOUT_STABLE keeps the reported insets steady.
        var newUi: Int = oldUi or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        //设置View的标志位
        window.decorView.systemUiVisibility = newUi
    }

    /**
     * 设置颜色透明度
     *
     * @param color 原始颜色
     * @param alpha 透明度( 0.0f ~ 1.0f )
     * @return 合成后的颜色
     */
    private fun withAlpha(color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
        // A color whose alpha byte is 0 is treated as opaque. So 0x00336699 at 0.5 gives 255*0.5 =
        // 127, which yields 0x7F336699, and 0x80112233 at 0.5 gives 0x40112233.
        val alpha = ((if (color and -0x1000000 == 0) 0xff else color ushr 24) * alpha).toInt()
        return color and 0x00FFFFFF or (alpha shl 24)
    }

    /**
     * 新增一个View控件设置背景色到contentView
     * @param container 父布局
     * @param color  需要改变的颜色
     * @param alpha  透明度( 0.0f ~ 1.0f )
     */
    fun setStatusBarBackground(container: ViewGroup, color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        // 合成后的颜色
        val finalColor = withAlpha(color, alpha)
        // 查找父布局中是否已添加了状态栏背景View，只允许有一个该View
        val statusBarView = container.findViewById<View>(R.id.custom)
        // R.id.custom marks the added view, so a container gets at most one. A final color of 0,
        // such as black at alpha 0, creates nothing, but an existing view is still recolored.
        if (statusBarView == null && finalColor != 0) {
            // 不存在且颜色有效时才实例化
            val statusBarViewNew = View(container.context)
            // 设置View的ID
            statusBarViewNew.id = R.id.custom
            // 新建布局参数
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  getStatusBarHeight(container.context))
            // 把状态栏背景View添加到父布局
            container.addView(statusBarViewNew, layoutParams)
            // 设置View的背景颜色
            statusBarViewNew.setBackgroundColor(finalColor)
        } else if (statusBarView != null) {
            // 更新颜色透明度
            statusBarView.setBackgroundColor(finalColor)
        }
    }
}
