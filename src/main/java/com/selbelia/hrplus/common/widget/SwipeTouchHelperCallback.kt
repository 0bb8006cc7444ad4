/*
 * Opens a RecyclerView row to reveal a fixed-width area by scrolling the row's content with
 * scrollTo, instead of letting ItemTouchHelper move or remove the row. The row's Int tag is its
 * maximum scroll. While the finger is down, onChildDraw maps dX onto scrollX. After release, it
 * holds the row open or scales it shut as dX animates back to zero, and clearView clamps the final
 * position.
 */
package com.selbelia.hrplus.common.widget

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

class SwipeTouchHelperCallback(private val overScroll: Boolean = false) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
    /**
     * Row scrollX captured whenever dX is zero; the drag offset is subtracted from this value.
     */
    private var mCurrentScrollX = 0
    /**
     * scrollX and dX snapshotted on the first released frame, guarded by mFirstInactive.
     */
    private var mCurrentScrollXWhenInactive = 0
    private var mInitXWhenInactive = 0f
    private var mFirstInactive = false
    private var onSwipe: ((RecyclerView.ViewHolder, Float) -> Unit)? = null
    private var onSwipeOut: ((RecyclerView.ViewHolder) -> Unit)? = null
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // A missing or non-Int tag leaves only the lower bound of 0.
        val maxScrollX = (viewHolder.itemView.tag as? Int) ?: Int.MAX_VALUE

        if (viewHolder.itemView.scrollX > maxScrollX) {
            viewHolder.itemView.scrollTo(maxScrollX, 0)
        } else if (viewHolder.itemView.scrollX < 0) {
            viewHolder.itemView.scrollTo(0, 0)
        }
    }

    /**
     * Infinite escape velocity and threshold stop any swipe from completing, so the row always
     * returns and onSwiped stays empty.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float) = Float.MAX_VALUE

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) = Float.MAX_VALUE

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        onSwipe?.invoke(viewHolder, dX)
        if (dX == 0f) {
            mCurrentScrollX = viewHolder.itemView.scrollX
            mFirstInactive = true
        }
        if (isCurrentlyActive) {
            //手指触摸滑动
            var scrollX = mCurrentScrollX - dX.toInt()
            if (!overScroll) {
                // Clamp to 0..tag: with tag 200, 260 becomes 200.
                scrollX =
                    max(
                        min(
                            scrollX,
                            (viewHolder.itemView.tag as? Int) ?: Int.MAX_VALUE
                        ), 0
                    )
            }
            viewHolder.itemView.scrollTo(scrollX, 0)
        } else {
            //手指松开
            if (mFirstInactive) {
                mFirstInactive = false
                mCurrentScrollXWhenInactive = viewHolder.itemView.scrollX
                mInitXWhenInactive = dX
            }

            val maxScrollX = (viewHolder.itemView.tag as? Int) ?: Int.MAX_VALUE
            if (viewHolder.itemView.scrollX >= maxScrollX && overScroll) {
                onSwipeOut?.invoke(viewHolder)
                viewHolder.itemView.scrollTo(
                    max(
                        mCurrentScrollX - dX.toInt(),
                        maxScrollX
                    ), 0
                )
            } else if (viewHolder.itemView.scrollX >= maxScrollX / 2 && !overScroll) {
                onSwipeOut?.invoke(viewHolder)
                if (viewHolder.itemView.scrollX < maxScrollX) {
                    viewHolder.itemView.scrollTo(
                        max(
                            mCurrentScrollX - dX.toInt(),
                            maxScrollX
                        ), 0
                    )
                }
            } else {
                // Close in proportion to the remaining dX: released at scrollX 120 with dX -120,
                // dX -60 gives 60.
                viewHolder.itemView.scrollTo(
                    (mCurrentScrollXWhenInactive * dX / mInitXWhenInactive).toInt(),
                    0
                )
            }
        }
    }

    fun onSwipe(block: (vh: RecyclerView.ViewHolder, dx: Float) -> Unit) {
        onSwipe = block
    }

    fun onSwipeOut(block: (vh: RecyclerView.ViewHolder) -> Unit) {
        onSwipeOut = block
    }
}
