/*
 * CollapsingToolbarLayout that reports changes in its content scrim visibility to one listener. It
 * tracks the last shown state so the listener fires only when that state flips, not on every
 * repeated call from the parent class.
 */
package com.selbelia.hrplus.common.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

class MyCollapsingToolbarLayout : CollapsingToolbarLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Starts false, so a first call with shown true notifies, while a first call with false does
     * not.
     */
    private var mIsScrimsShown: Boolean = false
    private var scrimShowListener: OnScrimShowListener? = null

    fun setOnScrimShowListener(listener: OnScrimShowListener) {
        this.scrimShowListener = listener
    }


    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        // The parent call runs first so the scrim is already updated when the listener is told.
        super.setScrimsShown(shown, animate)
        if (mIsScrimsShown != shown) {
            mIsScrimsShown = shown
            scrimShowListener?.onScrimShowChange(this, shown)
        }
    }

    interface OnScrimShowListener {
        /**
         * 裁剪布局contentScrim是否显示
         *
         * @param layout       布局
         * @param isScrimeShow 布局contentScrim是否显示
         * 例如 当前页面下拉时显示扩展title，上拉后这个扩展title会上移到contentScrim被隐藏
         * 当布局下拉时 isScrimeShow为false
         * 当布局上拉后 isScrimeShow为true
         */
        fun onScrimShowChange(layout: MyCollapsingToolbarLayout, isScrimeShow: Boolean)
    }
}
