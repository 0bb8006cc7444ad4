/*
 * Helpers that create an adapter, let the caller configure it, attach it to this RecyclerView and
 * return it. setupMultiAdapter builds the multi-type adapter, and setupAdapter builds a
 * single-layout one.
 */
package com.selbelia.base.adapter

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun <T : KMultiItem, VH : KBaseViewHolder> RecyclerView.setupMultiAdapter(
    dataList: MutableList<T>? = null,
    block: (KMultiQuickAdapter<T, VH>) -> Unit
): KMultiQuickAdapter<T, VH> {
    val adapter = KMultiQuickAdapter<T, VH>(dataList)
    // block runs before setAdapter, so layouts and binders registered there exist before the first
    // row is bound.
    adapter.apply(block)
    setAdapter(adapter)
    return adapter
}

/**
 * Creates a [KQuickAdapter], lets [block] configure it and sets it on this RecyclerView.
 */
fun <T, VH : BaseViewHolder> RecyclerView.setupAdapter(
    @LayoutRes layoutResId: Int,
    dataList: MutableList<T>? = null,
    block: (KQuickAdapter<T, VH>) -> Unit
): KQuickAdapter<T, VH> {
    val adapter = KQuickAdapter<T, VH>(layoutResId = layoutResId, dataList = dataList)
    adapter.apply(block)
    setAdapter(adapter)
    return adapter
}
