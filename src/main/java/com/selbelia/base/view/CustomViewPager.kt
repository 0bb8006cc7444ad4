/*
 * A ViewPager whose paging by swipe, child scrolling, animated page changes and height fitting are
 * switched by XML attributes. The attributes are read once, at construction. When paging is off,
 * touch events are neither intercepted nor handled, so a swipe does not change the page. When
 * fixHeight is set, each child is first measured with unbounded height, then the pager is measured
 * at exactly the tallest child's height.
 */
package com.selbelia.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.selbelia.resource.R

/**
 * 自定义ViewPager
 *
 *  可调整高度  根据内容实现ViewPager的高度自适应
 *  支持是否可以滚动
 *  支持是否允许子view滚动
 */
class CustomViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var mScrollable = true
    private var mSmoothScroll = true
    private var mChildScrollable = true
    private var mFixHeight = false

    init {
        // Defaults are true for scrollable, smoothScroll and childScrollable, and false for
        // fixHeight. recycle() returns the TypedArray once it is read.
        context.obtainStyledAttributes(attrs, R.styleable.CustomViewPager).apply { //自定义属性
            mScrollable = getBoolean(R.styleable.CustomViewPager_scrollable, true)//判断能否滑动
            mFixHeight = getBoolean(R.styleable.CustomViewPager_fixHeight, false)//是否根据子view的最大高度设置高度
            mSmoothScroll = getBoolean(R.styleable.CustomViewPager_smoothScroll, true)//是否可以平滑滚动
            mChildScrollable = getBoolean(R.styleable.CustomViewPager_childScrollable, true)//子view能否滚动
            recycle()
        }
    }

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        // Returning false reports that no child can scroll horizontally here, so the pager takes
        // the drag instead of leaving it to the child.
        return if (mChildScrollable) super.canScroll(v, checkV, dx, x, y) else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (mScrollable) super.onInterceptTouchEvent(ev) else false
    }

    //设置父容器的高度   根据item的高度设置
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mFixHeight) {
            var maxHeight = 0 //最大的高度
            val childCount = childCount
            // Only pages currently added as children are measured.
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                //测量子view的宽和高
                //让子view自己测  让它的parent不干预
                val measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)  //不限制
                view.measure(widthMeasureSpec, measureSpec) //测量 并且保存

                val measuredHeight = view.measuredHeight
                if (measuredHeight > maxHeight) maxHeight = measuredHeight
            }
            // For example, children 120 and 300 px tall give exactly 300. With no children, the
            // height is 0.
            var heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)  //高度限制
            super.onMeasure(widthMeasureSpec, heightSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (mScrollable) super.onTouchEvent(ev) else false
    }

    override fun setCurrentItem(item: Int) {
        //判断是否需要平滑滑动
        super.setCurrentItem(item, mSmoothScroll)
    }
}
