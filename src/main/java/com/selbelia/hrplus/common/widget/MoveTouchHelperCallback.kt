/*
 * ItemTouchHelper callback for vertical drag-to-reorder, with swiping turned off. Whether a row
 * may start a drag and whether a move is accepted are both left to callbacks set through
 * onStartMove and onMove; with neither set, no row can move. The companion swap helper does the
 * data swap and adapter notifications for a move.
 */
package com.selbelia.hrplus.common.widget

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.VibrateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Collections

class MoveTouchHelperCallback : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
) {
    companion object {
        fun swap(recyclerView: RecyclerView?, src: Int, dst: Int) {
            val adapter = recyclerView?.adapter as? BaseQuickAdapter<*, *> ?: return
            // Swapping the adapter's data list before notifyItemMoved keeps the data and the shown
            // rows in step; the two change notifications then rebind both rows.
            Collections.swap(adapter.data, src, dst)
            adapter.notifyItemMoved(src, dst)
            adapter.notifyItemChanged(src)
            adapter.notifyItemChanged(dst)
        }
    }

    private var onMove: ((Int, Int) -> Boolean)? = null
    private var onStartMove: ((Int) -> Boolean)? = null


    override fun getMovementFlags(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
    ): Int {
        // A null callback or a false result gives 0 flags, which blocks dragging for that row.
        return if (onStartMove?.invoke(viewHolder.absoluteAdapterPosition) != true) 0 else super.getMovementFlags(
            recyclerView, viewHolder
        )
    }

    override fun isLongPressDragEnabled(): Boolean {
        // The 100 ms vibration runs each time this is queried, not only when a drag actually
        // begins.
        VibrateUtils.vibrate(100)
        return true
    }

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean {
        return onMove?.invoke(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition) ?: false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }


    /**
     * 是否允许开始拖拽
     */
    fun onStartMove(block: (pos: Int) -> Boolean) {
        this.onStartMove = block
    }

    /**
     * 开始拖拽移动
     */
    fun onMove(block: (pos1: Int, pos2: Int) -> Boolean) {
        this.onMove = block
    }
}
