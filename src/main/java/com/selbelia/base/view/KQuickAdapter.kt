/*
 * Single-layout adapter that binds each row with an optional converter and reports row clicks with
 * the row view and its item. Changing the converter, the data or the click listener triggers a
 * full notifyDataSetChanged so visible rows are rebound.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selbelia.base.view

import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class KQuickAdapter<T, VH : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int = 0,
    dataList: MutableList<T>? = null,
    var _convert: ((VH, T) -> Unit)? = null
) : BaseQuickAdapter<T, VH>(layoutResId, dataList) {

    private var clickListener: ((View, T) -> Unit)? = null

    // Assigning a non-null list replaces the adapter data; the value itself is not kept
    var items: MutableList<T>? = null
        set(value) {
            value?.let { replaceData(it) }
        }

    override fun convert(holder: VH, item: T) {
        _convert?.invoke(holder, item)
        // The listener is read at click time, but the item is the one bound to this holder.
        holder.itemView.setOnClickListener {
            clickListener?.invoke(holder.itemView, item)
        }
    }

    fun updateItemConverter(block: VH.(T) -> Unit) {
        // The receiver lambda fits the two-argument function type, with the holder first.
        _convert = block
        notifyDataSetChanged()
    }

    fun updateData(block: () -> MutableList<T>) {
        data = block()
        notifyDataSetChanged()
    }

    fun setClickListener(block: (View, T) -> Unit) {
        clickListener = block
        notifyDataSetChanged()
    }

    private fun replaceData(data: MutableList<T>) {
        this.data = data
        notifyDataSetChanged()
    }

}
