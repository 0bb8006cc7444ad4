/*
 * Builders that create an adapter, run the configuration block on it, then attach it to the
 * RecyclerView, so layouts and binders exist before the first holder is requested.
 */
@file:JvmName("KQuickAdapterKt")

package com.selbelia.base.view

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

inline fun <T : KMultiItem, reified VH : KBaseViewHolder> RecyclerView.setupMultiAdapter(
    dataList: MutableList<T>? = null,
    block: KMultiQuickAdapter<T, VH>.() -> Unit
): KMultiQuickAdapter<T, VH> {
    return KMultiQuickAdapter<T, VH>(dataList).also {
        it.apply(block)
    }.also { adapter = it }
}

inline fun <T, reified VH : BaseViewHolder> RecyclerView.setupAdapter(
    @LayoutRes layoutResId: Int,
    dataList: MutableList<T>? = null,
    block: KQuickAdapter<T, VH>.() -> Unit
): KQuickAdapter<T, VH> {
    return KQuickAdapter<T, VH>(layoutResId, dataList)
        .also { it.apply(block) }
        .also { adapter = it }
}

inline fun <T, reified VH : BaseViewHolder> RecyclerView.updateAdapter(
    block: KQuickAdapter<T, VH>.() -> Unit
) {
    (adapter as KQuickAdapter<T, VH>).apply(block)
}
