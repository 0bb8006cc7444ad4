/*
 * Adapts a list of typed items in which each view type has its own layout and bind block. Callers
 * register layouts with addItemType2 and binders with setItemBind before rows are created. Both
 * are extensions on the type number. getItemViewType reads each item's type, and
 * onCreateDefViewHolder inflates the layout registered for it. convert runs the base binding and
 * click handler first, then the binder registered for that type.
 */
package com.selbelia.base.adapter

import android.util.SparseIntArray
import android.view.ViewGroup
import kotlin.LazyThreadSafetyMode

class KMultiQuickAdapter<T : KMultiItem, VH : KBaseViewHolder>(data: MutableList<T>? = null) :
    KQuickAdapter<T, VH>(dataList = data) {
    
    val layouts by lazy(LazyThreadSafetyMode.NONE) {
        SparseIntArray()
    }
    val binds by lazy {
        mutableMapOf<Int, (VH.(T) -> Unit)>()
    }
    
    fun Int.setItemBind(block:VH.(T)->Unit){
        binds[this] = block
    }
    
    override fun convert(holder: VH, item: T) {
        super.convert(holder, item)
        // Types with no registered binder get only the base binding and click handler.
        val runnable=binds[item.getItemType()]
        runnable?.invoke(holder,item)
    }

    /**
     * Registers the layout resource returned by [block] for the receiver view type.
     */
    fun Int.addItemType2(block: () -> Int) {
        layouts.put(this, block())
    }
    
    
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        var layoutResId = layouts.get(viewType)
        // SparseIntArray.get returns 0 for a type that was never registered, so a missing
        // addItemType2 call fails here.
        if (layoutResId==0){
            throw IllegalArgumentException("ViewType: $viewType found layoutResId，please use addItemType() first!")
        }
        return createBaseViewHolder(parent, layoutResId)
    }
    
    
    override fun getItemViewType(position: Int): Int {
        return (data[position] as T).getItemType()
    }
}
