/*
 * Screen helpers that convert dp to pixels, read screen and status-bar sizes from the default
 * display, set immersive flags and run work or toasts on the main thread. runOnUiThread and
 * showToastSafely share one main-looper Handler held in the companion. The class cannot be
 * instantiated, so every member is reached through the companion.
 */
package com.selbelia.base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast

class AbScreenUtils private constructor() {
    companion object {
        /**
         * Shared main-looper Handler; runOnUiThread creates it on first use from a background
         * thread, and showToastSafely replaces it on every call.
         */
        private var mainHandler: Handler? = null

        fun dp2px(context: Context, dpValue: Float): Int {
            // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 2.75
            // gives 27.5 + 0.5 = 28.
            val scale = context.resources.displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }

        /**
         * 运行在UI线程
         */
        fun runOnUiThread(runnable: Runnable) {
            // On the main thread the runnable runs synchronously before this returns; from any
            // other thread it is queued and runs later.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                runnable.run()
            } else {
                (mainHandler ?: Handler(Looper.getMainLooper()).also { mainHandler = it }).post(runnable)
            }
        }

        /**
         * 获取屏幕高度
         */
        fun getScreenHeight(context: Context, isDp: Boolean): Int {
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            val screenHeight = dm.heightPixels
            if (!isDp) {
                return screenHeight
            }
            // The division truncates, e.g. 1920 px at density 3 gives 640 dp.
            return (screenHeight / dm.density).toInt()
        }

        /**
         * 获取屏幕宽度
         */
        fun getScreenWidth(context: Context, isDp: Boolean): Int {
            val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = manager.defaultDisplay
            val outPoint = Point()
            display.getSize(outPoint)
            var screenWidth = outPoint.x
            val screenHeight = outPoint.y
            // Keeps the shorter side, so landscape and portrait give the same result, e.g. a
            // 1920x1080 display gives 1080.
            if (screenWidth > screenHeight) {
                screenWidth = screenHeight
            }
            val dm = DisplayMetrics()
            manager.defaultDisplay.getMetrics(dm)
            if (!isDp) {
                return screenWidth
            }
            // Example: 1080 px at density 2.625 is about 411.4, truncated to 411 dp.
            return (screenWidth / dm.density).toInt()
        }

        /**
         * 获取状态栏高度
         */
        fun getStatusBarHeight(context: Context): Int {
            var statusHeight: Int
            try {
                // Reads the resource id of status_bar_height from the platform's internal dimen
                // class by reflection, then resolves it to pixels. Any failure, such as the class
                // or field not being reachable, yields -1.
                val clazz: Class<*> = Class.forName("com.android.internal.R\$dimen")
                val `object` = clazz.newInstance()
                val field = clazz.getField("status_bar_height")
                val height = field[`object`].toString().toInt()
                statusHeight = context.resources.getDimensionPixelSize(height)
            } catch (e: Exception) {
                statusHeight = -1
                e.printStackTrace()
            }
            return statusHeight
        }

        /**
         * 获取状态栏高度(被缩放后)
         */
        fun getStatusBarHeightScaled(context: Context, isDp: Boolean): Int {
            var statusHeight: Int
            try {
                val clazz: Class<*> = Class.forName("com.android.internal.R\$dimen")
                val `object` = clazz.newInstance()
                val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val displayMetrics = DisplayMetrics()
                manager.defaultDisplay.getMetrics(displayMetrics)
                val field = clazz.getField("status_bar_height")
                val height = field[`object`].toString().toInt()
                statusHeight = context.resources.getDimensionPixelSize(height)
                // Uses the same reflective lookup as getStatusBarHeight. In dp mode the pixel
                // value is divided by density and truncated, and any exception leads to the -1
                // below.
                return if (!isDp) {
                    statusHeight
                } else (statusHeight / displayMetrics.density).toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return -1
        }

        /**
         * 设置为沉浸式 Activity
         */
        fun setImmersiveMode(activity: Activity) {
            try {
                // Hides the status and navigation bars and lays content out behind them. The
                // sticky immersive flag lets the bars reappear briefly on a swipe from the edge.
                activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // hide status bar
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }

        /**
         * 显示Toast在UI线程
         */
        fun showToastSafely(context: Context?, msg: String?) {
            mainHandler = Handler(Looper.getMainLooper())
            runOnUiThread(Runnable { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() })
        }
    }

    /**
     * 构造方法
     */
    init {
        // Construction always fails here, even through reflection, because the constructor is also
        // private.
        throw UnsupportedOperationException("cannot be instantiated")
    }
}
