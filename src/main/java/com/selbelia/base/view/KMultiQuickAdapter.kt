/*
 * Multi-type adapter whose layouts and binders are registered per view type, usually inside
 * configureItemType on the type Int. Each item's getItemType picks the layout when a holder is
 * created and the binder when a row is bound.
 */
package com.selbelia.base.view

import android.util.SparseIntArray
import android.view.ViewGroup
import com.chad.library.adapter.base.util.getItemView
import kotlin.LazyThreadSafetyMode

class KMultiQuickAdapter<T : KMultiItem, VH : KBaseViewHolder>(
    data: MutableList<T>? = null
) : KQuickAdapter<T, VH>(0, data) {

    private val layouts: SparseIntArray by lazy(LazyThreadSafetyMode.NONE) { SparseIntArray() }
    private val binds: MutableMap<Int, (VH, T) -> Unit> by lazy { mutableMapOf<Int, (VH, T) -> Unit>() }

    override fun getDefItemViewType(position: Int): Int {
        return (data[position] as KMultiItem).getItemType()
    }

    fun Int.setItemBinder(block: VH.(item: T) -> Unit) {
        binds[this] = block
    }

    override fun convert(holder: VH, item: T) {
        // Runs any _convert and sets the row click listener before the type binder.
        super.convert(holder, item)
        // The item carries its own view type.
        val itemType = item.getItemType()
        binds[itemType]?.invoke(holder, item)
    }

    fun Int.setItemLayout(block: () -> Int) {
        layouts.put(this, block())
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        // SparseIntArray returns 0 for unregistered types, so a type with no setItemLayout call
        // throws here.
        val layoutResId: Int = layouts.get(viewType)
        if (layoutResId == 0) {
            throw IllegalArgumentException("ViewType: $viewType found layoutResId，please use addItemType() first!")
        } else {
            // The holder is always a KBaseViewHolder, so VH must be that class.
            return KBaseViewHolder(parent.getItemView(layoutResId)) as VH
        }
    }

    fun Int.configureItemType(block: Int.() -> Unit) {
        this.apply(block)
    }

}
