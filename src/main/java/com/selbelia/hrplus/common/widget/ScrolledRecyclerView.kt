/*
 * A RecyclerView that asks its parent not to intercept on every dispatched touch event, so the
 * gesture stays with the list.
 */
package com.selbelia.hrplus.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/*
 * desc   : 处于折叠式头布局下 可以通知父布局滑动手势的RecyclerView
 */
class ScrolledRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The request is made before super, and it is made for every action.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
