/*
 * Stops any scroll of the attached RecyclerView whenever its adapter reports a data change of any
 * kind. attachTo must run after the adapter is set, because it registers only on the
 * RecyclerView's current adapter.
 */
package com.selbelia.hrplus.common.base

import androidx.recyclerview.widget.RecyclerView

class RvDataChangeStopObs : RecyclerView.AdapterDataObserver() {
    var recyclerView: RecyclerView? = null

    fun attachTo(rv: RecyclerView?) {
        recyclerView = rv
        // Unregister first so the observer is never registered twice on the same adapter.
        try {
            // Unregistering an observer that was never registered throws, and the empty catch
            // absorbs that on first attach.
            recyclerView?.adapter?.unregisterAdapterDataObserver(this)
        } catch (e: Exception) {
        }
        recyclerView?.adapter?.registerAdapterDataObserver(this)
    }

    override fun onChanged() {
        recyclerView?.stopScroll()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        recyclerView?.stopScroll()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        recyclerView?.stopScroll()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        recyclerView?.stopScroll()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        recyclerView?.stopScroll()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        recyclerView?.stopScroll()
    }
}
