package com.selbelia.base.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class KBaseViewHolder(view: View) : BaseViewHolder(view) {
    
    val views: MutableMap<Int, View> = mutableMapOf()

    init {
        mapViewIds(view)

    }

    /**
     * Walks the whole view tree and skips views without an id (View.NO_ID). If an id repeats, the view
     * visited last wins.
     */
    fun mapViewIds(view: View) {
        if (view is ViewGroup) {
            if (view.id != View.NO_ID) {
                views[view.id] = view
            }
            for (i in 0..<view.childCount) {
                val child = view.getChildAt(i)
                mapViewIds(child)
            }
        } else {
            if (view.id != View.NO_ID) {
                views[view.id] = view
            }
        }
    }

}
