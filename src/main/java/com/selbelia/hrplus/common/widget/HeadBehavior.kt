/*
 * Lets a header view inside a CoordinatorLayout collapse and expand when the user drags it
 * directly or scrolls and flings a sibling whose behavior is ScrollBehavior. Both touch paths
 * (onInterceptTouchEvent, then onTouchEvent) and the nested-scroll callbacks pass distances to
 * scroll. scroll clamps the offset between 0 (fully open) and remainHeight minus firstHeight
 * (collapsed). fling drives an OverScroller frame by frame and, at the collapsed limit, hands the
 * remaining speed to the scrollable content. onMeasureChild must run first because it captures the
 * child, parent and specs and records firstHeight; until then scroll and fling do nothing. In
 * shrink style the offset is kept in offsetUsed and applied by re-measuring the header instead of
 * moving it.
 */
package com.selbelia.hrplus.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.OverScroller
import android.widget.ScrollView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.selbelia.hrplus.common.R

import kotlin.math.absoluteValue

class HeadBehavior : ViewOffsetBehavior<View> {

    /**
     * The no-argument form uses the scroll style; remainHeight stays 0 and maxHeight -1, so the
     * header can collapse fully and its height is not capped.
     */
    constructor() : this(STYLE_SCROLL)
    constructor(style: Int) : super() {
        this.style = style
    }

    /**
     * Reads style, remainHeight and maxHeight from the common_behavior attributes. Style falls
     * back to its property default, the scroll style, and both sizes fall back to 0, which leaves
     * the height uncapped; a null context keeps every default.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val array = context?.obtainStyledAttributes(attrs, R.styleable.common_behavior)
        style = array?.getInt(R.styleable.common_behavior_behavior_scroll_style, style) ?: style
        remainHeight = array?.getDimensionPixelSize(R.styleable.common_behavior_behavior_remain_height, 0) ?: 0
        maxHeight = array?.getDimensionPixelSize(R.styleable.common_behavior_behavior_max_height, 0) ?: 0
        array?.recycle()
    }


    /**
     * 收缩模式下已滑过的距离
     */
    private var offsetUsed = 0

    /**
     * False only for the stay style; the touch and nested-scroll handlers check it and then leave
     * the header alone.
     */
    private val canScroll: Boolean
        get() = style != STYLE_STAY

    /**
     * 目标为 ViewPager、收缩模式或带有 "behavior_scroll" 标记时，头部随滑动移动
     */
    fun scrollCondition(target: View?): Boolean {
        // A null target counts only in shrink style; callers also let the header move while the
        // content can still scroll down.
        return target is ViewPager || target is ViewPager2 || style == STYLE_SHRINK ||
            target?.tag == "behavior_scroll"
    }

    /**
     * Moves the offset by -dy, clamped to [remainHeight - firstHeight, 0], and returns the
     * distance taken. Example: firstHeight 600, remainHeight 100 gives minOffset -500; from -200
     * with dy 100 the offset becomes -300 and 100 is returned.
     */
    private fun scroll(dy: Int): Int {
        child?.let { child ->
            val oldOffset = topAndBottomOffset
            val newOffset = oldOffset - dy
            val minOffset = -firstHeight + remainHeight
            // Only moves when remainHeight is below firstHeight; otherwise there is no room to
            // collapse and 0 is returned.
            if (minOffset < 0) {
                var consumed = 0
                if (newOffset < minOffset) {
                    // Overshoot past the collapsed limit: with minOffset -500, old -450 and dy 100
                    // the header stops at -500 and reports 50.
                    consumed = oldOffset - minOffset
                    setTopAndBottomOffset(minOffset)
                } else if (newOffset > 0) {
                    consumed = minOffset
                    setTopAndBottomOffset(0)
                } else {
                    consumed = dy
                    setTopAndBottomOffset(newOffset)
                }
                return consumed
            }
        }
        return 0
    }

    /**
     * Animates the header from its current offset with velocity vy, where positive values move it
     * toward 0 (open). Returns true when an animation was posted, and false when the header is not
     * yet measured or is already at the limit in that direction.
     */
    private fun fling(targetView: View?, vy: Float): Boolean {
        child?.let { child ->


            if (offset >= 0 && vy > 0){
                mScroller?.abortAnimation()
                return false
            }
            if (offset <= -firstHeight + remainHeight && vy < 0){
                mScroller?.abortAnimation()
                return false
            }

            if (mScroller == null) {
                mScroller = OverScroller(child.context)
            }
            // The scroller range is unbounded downward and capped at 0, so only the frame callback
            // enforces the collapsed limit.
            mScroller?.fling(0, topAndBottomOffset, 0, vy.toInt(), 0, 0, Int.MIN_VALUE, 0)
            ViewCompat.postOnAnimation(child, object : Runnable {
                override fun run() {
                    // Runs once per animation frame and re-posts itself only while the header
                    // keeps following the scroller.
                    if (mScroller != null && mScroller!!.computeScrollOffset()) {
                        val newOffset: Int = mScroller?.currY ?: offset
                        // At the collapsed limit the header is pinned and the animation ends; a
                        // speed derived from vy and the scroller's current velocity goes to the
                        // scrollable content so the motion continues there.
                        if (newOffset < -firstHeight + remainHeight) {
                            mScroller?.abortAnimation()
                            setTopAndBottomOffset(-firstHeight + remainHeight)
                            val scrollable: View? = findScrollableView(targetView, false)
                            if (scrollable != null) {
                                var vy: Float = vy
                                vy = vy.absoluteValue.run {
                                    if (mScroller?.currVelocity?.absoluteValue ?: 0f > vy.absoluteValue) {
                                        -vy
                                    } else {
                                        mScroller?.currVelocity ?: 0f
                                    }
                                }
                                flingScrollable(scrollable, vy.toInt())
                            }
                        } else {
                            val scrollable: View? = findScrollableView(targetView)

                            // Follows the scroller only for a pager, shrink style, a tagged view
                            // or content that can still scroll down; otherwise the fling stops
                            // where it is.
                            if (scrollCondition(scrollable) || (scrollable != null && scrollable.canScrollVertically(1))) {
                                // offset - newOffset is the dy that makes scroll land on
                                // newOffset: offset -100 and newOffset -160 give dy 60.
                                scroll(offset - newOffset)
                                child?.let { it1 -> ViewCompat.postOnAnimation(it1, this) }
                            } else {
                                mScroller?.abortAnimation()
                            }
                        }
                    }
                }
            })
            return true
        }
        return false
    }

    /**
     * Starts a content fling with the API each view type offers; other types get no fling.
     */
    private fun flingScrollable(scrollable: View?, velocityY: Int) = when (scrollable) {
        is ScrollView -> {
            scrollable.fling(velocityY)
        }
        is AbsListView -> {
            scrollable.fling(velocityY)
        }
        is WebView -> {
            scrollable.flingScroll(0, velocityY)
        }
        is RecyclerView -> {
            scrollable.fling(0, velocityY)
        }
        is NestedScrollView -> {
            scrollable.fling(velocityY)
        }
        else -> {
        }
    }

    /**
     * 查找父布局中使用 ScrollBehavior 的子 View
     */
    private fun findScrollBehaviorView(parent: CoordinatorLayout?): View? {
        if (parent == null) {
            return null
        }
        // Only direct children are checked, and the first match wins.
        for (index in 0 until parent.childCount) {
            val view = parent.getChildAt(index)
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
            if (params?.behavior is ScrollBehavior) {
                return view
            }
        }
        return null
    }

    /**
     * Set on each measure; while null, scroll and fling are no-ops and setTopAndBottomOffset goes
     * to the base class.
     */
    private var child: View? = null
    private var mVelocityTracker: VelocityTracker? = null
    private var mScroller: OverScroller? = null
    private var mIsBeingDragged = false
    private var mActivePointerId = INVALID_POINTER
    private var mLastMotionY = 0
    private var mTouchSlop = -1
    /**
     * Parent and specs are captured on the first measure (a spec of 0 means not yet captured).
     * They are reused when shrink style re-measures the header from setTopAndBottomOffset.
     */
    private var tempParent: CoordinatorLayout? = null
    private var tempWidthSpec: Int = 0
    private var tempHeightSpec: Int = 0
    /**
     * Found once per drag in onTouchEvent and cleared on up or cancel.
     */
    private var tempTarget: View? = null

    /**
     * Full header height, recorded only while offsetUsed is 0 so shrinking never lowers it; with
     * remainHeight it sets the collapsed offset remainHeight - firstHeight.
     */
    internal var firstHeight = 0
    /**
     * Caps the measured height when above 0; the default -1 and the attribute default 0 leave it
     * uncapped.
     */
    var maxHeight = -1

    /**
     * Height of header at valid state,
     * consider that if the height of header changes in runtime, it is also necessary to call this method to modify the recorded value.
     */
    var remainHeight = 0

    /**
     * One of the STYLE_ constants: shrink changes how offsets are stored and applied, and stay
     * disables movement.
     */
    var style = STYLE_SCROLL

    /**
     * 0 when fully open, and more negative as the header collapses.
     */
    val offset: Int
        get() = topAndBottomOffset

    private fun ensureVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
    }

    companion object {
        const val STYLE_STAY = 1
        const val STYLE_SCROLL = 2
        const val STYLE_SHRINK = 3
        private const val INVALID_POINTER = -1

    }

    /**
     * Handles drags that start on the header itself. Returns false for a down outside it or a move
     * without the tracked pointer, and true otherwise to keep receiving the gesture.
     */
    override fun onTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {

        if (!canScroll) {
            return false
        }

        // The slop is looked up once and cached; -1 marks it as unset.
        mTouchSlop = if (mTouchSlop < 0) {
            ViewConfiguration.get(parent.context).scaledTouchSlop
        } else {
            mTouchSlop
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val x = ev.x.toInt()
                val y: Int = ev.y.toInt()
                if (!parent.isPointInChildBounds(child, x, y)) {
                    return false
                }
                mLastMotionY = y
                mActivePointerId = ev.getPointerId(0)
                ensureVelocityTracker()
            }
            MotionEvent.ACTION_MOVE -> {
                val activePointerIndex = ev.findPointerIndex(mActivePointerId)
                if (activePointerIndex == -1) {
                    return false
                }
                val y = ev.getY(activePointerIndex).toInt()
                // Positive dy means the finger moved up, which collapses the header.
                var dy = mLastMotionY - y
                if (!mIsBeingDragged && Math.abs(dy) > mTouchSlop) {
                    mIsBeingDragged = true
                    // Removes the slop so the header does not jump on the first drag step: with
                    // slop 8 and dy 20 it moves 12.
                    dy = if (dy > 0) {
                        dy - mTouchSlop
                    } else {
                        dy + mTouchSlop
                    }
                }
                if (mIsBeingDragged) {
                    mScroller?.abortAnimation()
                    mLastMotionY = y
                    tempTarget = tempTarget ?: findScrollableView(findScrollBehaviorView(parent))
                    // Collapsing follows the same content rules as nested scrolling, while a
                    // downward drag (dy < 0) always expands.
                    if (scrollCondition(tempTarget) || (tempTarget != null && tempTarget?.canScrollVertically(1) == true) || dy < 0) {
                        scroll(dy)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                mVelocityTracker?.let { velocityTracker ->
                    velocityTracker?.addMovement(ev)
                    // Velocity is in pixels per second; a positive yvel is a downward swipe, which
                    // fling treats as opening.
                    velocityTracker?.computeCurrentVelocity(1000)
                    val yvel = velocityTracker?.run { getYVelocity(mActivePointerId) } ?: 0f
                    if (scrollCondition(tempTarget) || (tempTarget != null && tempTarget?.canScrollVertically(1) == true) || yvel > 0) {
                        fling(findScrollBehaviorView(parent), yvel)
                    }
                }
                tempTarget = null
            }
            MotionEvent.ACTION_CANCEL -> {
                mIsBeingDragged = false
                mActivePointerId = INVALID_POINTER
                mVelocityTracker?.recycle()
                mVelocityTracker = null
                tempTarget = null
            }
        }
        // Feeds the tracker after the event is handled so later velocity reads include it.
        if (mVelocityTracker != null) {
            mVelocityTracker?.addMovement(ev)
        }
        return true
    }

    /**
     * Claims the gesture once a vertical move past the touch slop follows a down on the header;
     * after that, onTouchEvent does the scrolling.
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        if (!canScroll) {
            return false
        }

        mTouchSlop = if (mTouchSlop < 0) {
            ViewConfiguration.get(parent.context).scaledTouchSlop
        } else {
            mTouchSlop
        }

        // While already dragging, keeps intercepting without checking the slop again.
        if (ev.action == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            return true
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mIsBeingDragged = false
                val x = ev.x.toInt()
                val y: Int = ev.y.toInt()
                if (parent.isPointInChildBounds(child, x, y)) {
                    mLastMotionY = y
                    mActivePointerId = ev.getPointerId(0)
                    ensureVelocityTracker()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val activePointerId = mActivePointerId
                if (activePointerId == INVALID_POINTER) {
                    return false
                }
                val pointerIndex = ev.findPointerIndex(activePointerId)
                if (pointerIndex == -1) {
                    return false
                }
                val y = ev.getY(pointerIndex).toInt()
                val yDiff = Math.abs(y - mLastMotionY)
                // Either direction counts here; the sign only matters later in onTouchEvent.
                if (yDiff > mTouchSlop) {
                    mIsBeingDragged = true
                    mLastMotionY = y
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                mIsBeingDragged = false
                mActivePointerId = INVALID_POINTER
                mVelocityTracker?.recycle()
                mVelocityTracker = null
            }
        }

        if (mVelocityTracker != null) {
            mVelocityTracker?.addMovement(ev)
        }
        return mIsBeingDragged
    }

    /**
     * In shrink style the header is re-measured rather than moved, so the offset is read from
     * offsetUsed: 200 reads as -200.
     */
    override fun getTopAndBottomOffset() = if (style == STYLE_SHRINK) -offsetUsed else super.getTopAndBottomOffset()


    /**
     * Measures the header with specs captured on the first call and passes offsetUsed as the
     * height already used, so shrink style gets a shorter header. Returns true so
     * CoordinatorLayout skips its own measuring.
     */
    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int,
    ): Boolean {
        this.child = child
        if (tempWidthSpec == 0) {
            tempWidthSpec = parentWidthMeasureSpec
        }
        if (tempHeightSpec == 0) {
            // Mode 0 is UNSPECIFIED, so the header may grow past the parent; a positive maxHeight
            // instead uses that size with the parent's mode.
            tempHeightSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(parentHeightMeasureSpec), 0)
            if (maxHeight > 0) {
                tempHeightSpec = View.MeasureSpec.makeMeasureSpec(
                    maxHeight,
                    View.MeasureSpec.getMode(parentHeightMeasureSpec)
                )
            }
        }
        parent.onMeasureChild(child, tempWidthSpec, widthUsed, tempHeightSpec, offsetUsed)
        if (tempParent == null) {
            tempParent = parent
        }

        if (offsetUsed == 0) {
            firstHeight = child.measuredHeight
        }
        return true
    }


    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ) : Boolean {
        // Accepts only vertical nested scrolls, and none in stay style.
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0 && canScroll
    }

    override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // Reports the post-fling as handled whenever the header can move.
        return canScroll
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (this.child == null) {
            return false
        }
        val scrollable = findScrollableView(findScrollBehaviorView(coordinatorLayout))
        // While not fully collapsed, the header takes the fling itself. The velocity is negated
        // because a positive nested velocity (content moving up) collapses the header, while fling
        // treats positive as opening. Returning true keeps the content from flinging.
        if (canScroll && offset > -(firstHeight - remainHeight)) {
            if (scrollCondition(scrollable) || (scrollable != null && scrollable.canScrollVertically(1))) {
                return fling(findScrollBehaviorView(coordinatorLayout), -velocityY)
            }
        }

        return false
    }

    /**
     * Handles only upward content scrolls (dy > 0). The header collapses first and reports what it
     * took, so the content scrolls the rest: with 30 left above the limit and dy 50, the content
     * gets 20.
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) = if (canScroll && dy > 0) {
        val scrollable = findScrollableView(findScrollBehaviorView(coordinatorLayout))
        if (scrollCondition(scrollable) || scrollable == null || scrollable.canScrollVertically(1)) {
            consumed[1] = scroll(dy)
        } else {
            // Content that cannot scroll further down gets all of dy marked as consumed, while the
            // header stays still.
            consumed[1] = dy
        }
    } else Unit

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        type: Int
    ) {
    }


    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        // Expands only with what the content could not use going down, after it reached its top:
        // dyUnconsumed -30 moves the offset 30 toward 0.
        if (canScroll) {
            if (dyUnconsumed < 0) {
                scroll(dyUnconsumed)
            }
        }
    }


    /**
     * Receives each requested offset before it is applied; it is not called before the first
     * measure.
     */
    private var onOffsetChange: ((Int) -> Unit)? = null


    fun onOffsetChange(l: (Int) -> Unit) {
        onOffsetChange = l
    }

    /**
     * In shrink style with a known parent, stores the offset as offsetUsed, then re-measures and
     * lays out the header. Other styles, an unknown parent or an unmeasured header fall back to
     * the base class.
     */
    override fun setTopAndBottomOffset(offset: Int): Boolean {
        return child?.let { view ->

            onOffsetChange?.invoke(offset)
            if (style == STYLE_SHRINK) {
                tempParent?.let { parent ->
                    offsetUsed = -offset
                    // The width arguments are ignored once tempWidthSpec has been captured.
                    onMeasureChild(parent, view, 0, 0, tempHeightSpec, offsetUsed)
                    layoutChild(parent,view,ViewCompat.getLayoutDirection(parent))
                    true
                }
            } else {
                null
            }
        } ?: super.setTopAndBottomOffset(offset)
    }

    /**
     * Jumps straight to the open or collapsed position without animation, going through scroll so
     * the same clamping applies.
     */
    fun setExpanded(expanded: Boolean) {
        // Distance above the collapsed point. Example: firstHeight 600, remainHeight 100, offset
        // -200 gives 300. Collapsing scrolls 300 to reach -500; expanding scrolls by the offset
        // itself, -200, back to 0.
        val y = (firstHeight - remainHeight + offset).run {
            if (expanded) offset else this
        }

        scroll(y)
    }

}
