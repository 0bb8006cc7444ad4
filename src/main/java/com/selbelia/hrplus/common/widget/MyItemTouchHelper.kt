/*
 * Provides a RecyclerView drag helper that allows dragging in all four directions, never swiping,
 * and only for positions that canDrag accepts. Each accepted move is reported to onMove. When
 * swipeMode is on, the drop target is the item whose inner half contains the dragged item's
 * centre. The two ViewHolders then swap their recorded positions through reflection, and a layout
 * is forced. When swipeMode is off, the default target choice is used and the adapter is notified
 * with notifyItemMoved. The Callback keeps no mutable state of its own.
 */
package com.selbelia.hrplus.common.widget

import android.graphics.Canvas
import android.graphics.Rect
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import org.joor.Reflect

/**
 * swipeMode为true时，用于在拖动过程中替换两个item的位置
 */
class MyItemTouchHelper(
    canDrag: (Int) -> Boolean,
    swipeMode: Boolean = true,
    onMove: (Int, Int) -> Unit,
) :
    ItemTouchHelper(Callback(swipeMode, canDrag, onMove)) {

    /**
     * Drag rules for the helper; its three constructor values are fixed for the lifetime of the
     * callback.
     */
    class Callback(
        private val swipeMode: Boolean,
        private val canDrag: (Int) -> Boolean,
        private val onMove: (Int, Int) -> Unit
    ) :
        ItemTouchHelper.Callback() {

        @Override
        override fun chooseDropTarget(
            selected: RecyclerView.ViewHolder, dropTargets: List<RecyclerView.ViewHolder>, curX: Int,
            curY: Int
        ): RecyclerView.ViewHolder? {
            return if (swipeMode) {
                // curX and curY are the dragged item's top-left corner, so this gives its centre;
                // for example, curX 100 with width 200 gives 200.
                val right = curX + selected.itemView.width / 2
                val bottom = curY + selected.itemView.height / 2
                for (target in dropTargets) {
                    val outRect = Rect()
                    target.itemView.getHitRect(outRect)
                    // Shrinking by a quarter on each side leaves the middle half: a 400×100 hit
                    // rect at the origin becomes (100,25)-(300,75), so items only switch once the
                    // centre is well inside.
                    outRect.inset(outRect.width() / 4, outRect.height() / 4)
                    if (target == selected) continue
                    if (outRect.contains(right, bottom)) {
                        return target
                    }
                }
                // With no qualifying target the selected holder is returned, and onMove turns that
                // down as a self-move, so nothing shifts.
                selected
            } else {
                super.chooseDropTarget(selected, dropTargets, curX, curY)
            }
        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Returning no flags means the item cannot be picked up at all.
            if (!canDrag(viewHolder.adapterPosition)) {
                return makeMovementFlags(0, 0);
            }
            // 上下左右都支持拖动，不需要就关
            return makeMovementFlags(
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                0
            )
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            // 关闭默认的滑动功能
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // 重写以保留默认动画效果
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            if (viewHolder == target) return false
            // Only the non-swipe path checks whether the target is draggable; in swipeMode any
            // target chosen above can be swapped.
            if (!swipeMode && !canDrag(target.adapterPosition)) return false
            // recycle view交换两个ViewHolder动画效果的关键方法
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            // The caller is told first so it can reorder its data before the views are
            // repositioned.
            onMove(from, to)
            if (swipeMode) {
                // 移动时替换，item的数据跟着位置走即可
                Reflect.on(viewHolder).call("offsetPosition", (to - from), false)
                Reflect.on(target).call("offsetPosition", (from - to), false)
                recyclerView.requestLayout()
                // The flag is set on the RecyclerView's internal state so that the layout
                // requested above treats item positions as changed.
                Reflect.on(recyclerView).set("mItemsAddedOrRemoved", true)
            } else {
                // A non-draggable target was already rejected above, so nothing is reported or
                // moved for it.
                if (canDrag(target.adapterPosition)) {
                    //移动过程中移动item的位置
                    recyclerView.adapter?.notifyItemMoved(
                        viewHolder.adapterPosition,
                        target.adapterPosition
                    )
                }
            }
            // Returning true tells ItemTouchHelper the move was accepted.
            return true
        }
    }
}
