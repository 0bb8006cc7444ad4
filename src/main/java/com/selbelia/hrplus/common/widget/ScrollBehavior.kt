/*
 * Measures and lays out a CoordinatorLayout child that sits below a header whose behavior is
 * HeadBehavior. The child depends on such a header, and the header's style is copied into this
 * behavior. onMeasureChild caches the parent's measure specs and reserves the header's height plus
 * offset. layoutChild places the child from the header's bottom. When the header changes,
 * onDependentViewChanged measures and lays out again using the cached specs, unless style is 1.
 */
package com.selbelia.hrplus.common.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * desc   : 处于头布局滑动范围之下内容View的Behavior
 */
class ScrollBehavior : ViewOffsetBehavior<View> {
    constructor()
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    // style value of the head behavior; 1 means the content cannot scroll
    private var style = 2
    /**
     * Until a HeadBehavior dependency is seen, style stays 2, so scrolling is on by default.
     */
    private val canScroll: Boolean get() = style != 1

    override fun layoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int) {
        val dependencies = parent.getDependencies(child)
        // Only the first dependency is used. With none, the method returns without laying out the
        // child.
        val headerView = dependencies.firstOrNull() ?: return
        val headerLayoutParams: ViewGroup.LayoutParams? = headerView.layoutParams
        val headBehavior = if (headerLayoutParams is CoordinatorLayout.LayoutParams) {
            headerLayoutParams.behavior as? HeadBehavior
        } else null
        val mlp = child.layoutParams as CoordinatorLayout.LayoutParams

        // Because top tracks the header's current bottom, moving the header moves the child.
        val top = headerView.bottom + mlp.topMargin
        val bottom: Int
        val bounds = Rect(
            parent.paddingLeft + mlp.leftMargin,
            top,
            parent.width - parent.paddingRight - mlp.rightMargin,
            parent.bottom - parent.paddingBottom - mlp.bottomMargin
        )
        // Minimum height wins. For example, with top 600, bottom 1000 and minimumHeight 500, the
        // height of 400 is short by 100, so bottom becomes 1100.
        if (child.minimumHeight > 0 && bounds.height() < child.minimumHeight) {
            bounds.bottom += child.minimumHeight - bounds.height()
        } else if (headBehavior?.scrollCondition(child.findScrollableView()) == true) {
            bottom = top + child.measuredHeight
            bounds.bottom = bottom
        }
        child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val headerLayoutParams: ViewGroup.LayoutParams? = dependency.layoutParams
        val headBehavior = if (headerLayoutParams is CoordinatorLayout.LayoutParams) {
            headerLayoutParams.behavior as? HeadBehavior
        } else null
        // Returns true for any view with a HeadBehavior, and each time it does, it copies that
        // header's style.
        return (headBehavior != null).also {
            if (it) {
                style = headBehavior!!.style
            }
        }
    }

    /**
     * Returning canScroll tells the coordinator whether the child was changed.
     */
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (canScroll) {
            val dependentViewLayoutParams = dependency.layoutParams
            val scrollBehavior = if (dependentViewLayoutParams is CoordinatorLayout.LayoutParams) {
                dependentViewLayoutParams.behavior
            } else null
            if (scrollBehavior is HeadBehavior) {
                onMeasureChild(parent, child, tempWidthSpec, 0, tempHeightSpec, 0)
                layoutChild(parent, child, ViewCompat.getLayoutDirection(parent))
            }
        }
        return canScroll
    }

    /**
     * Both specs are 0 until onMeasureChild has run once.
     */
    private var tempWidthSpec: Int = 0

    private var tempHeightSpec: Int = 0

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        tempWidthSpec = parentWidthMeasureSpec
        tempHeightSpec = parentHeightMeasureSpec
        val dependencies = parent.getDependencies(child)
        val headerView = dependencies.firstOrNull() ?: return false
        val headerLayoutParams: ViewGroup.LayoutParams? = headerView.layoutParams
        val headBehavior = if (headerLayoutParams is CoordinatorLayout.LayoutParams) {
            headerLayoutParams.behavior as? HeadBehavior
        } else null

        // Height reserved for the header. For example, heightUsed 0, firstHeight 200 and offset
        // -50 give 150.
        var usedHeight = heightUsed + (headBehavior?.firstHeight ?: 0) + (headBehavior?.topAndBottomOffset
            ?: 0)
        if (child.minimumHeight > 0) { // 设置了此属性 优先
            // If minimum height plus reserved space exceeds the parent, the excess is given back.
            // For example, with parent 1000, reserved 600 and min 500, the excess is 100, so
            // usedHeight becomes 500 and 500 is left.
            val childMinHeight = child.minimumHeight + usedHeight - View.MeasureSpec.getSize(parentHeightMeasureSpec)
            if (childMinHeight > 0) {
                usedHeight -= childMinHeight
            }
        } else if (headBehavior != null && headBehavior.scrollCondition(child.findScrollableView())) {
            // The reserved space is replaced by the header's remainHeight.
            usedHeight = heightUsed + headBehavior.remainHeight
        }

        parent.onMeasureChild(
            child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec,
            usedHeight
        )
        // True means this behavior measured the child, so the coordinator skips its default
        // measurement.
        return true
    }
}
