/*
 * Subclasses only supply createViewBinding; whenever BaseQuickAdapter needs a default holder, the
 * adapter inflates that binding against the parent and wraps it, so item code reaches its views
 * through holder.binding.
 */
package com.selbelia.base.view.recycle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 封装一个通用的基于 ViewBinding 的适配器
 *
 */
abstract class BaseVBindingAdapter<T, VB : ViewBinding>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VBindingViewHolder<VB>>(0, data) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBindingViewHolder<VB> {
        // 创建具体的 ViewHolder，用于持有具体的 View
        val binding = this.createViewBinding(
            LayoutInflater.from(parent.context),
            parent
        )
        // The binding's root becomes the holder's item view, so the view shown in the list is the
        // same one the binding's fields refer to.
        return VBindingViewHolder(binding, binding.root)
    }

    /**
     * 创建当前的 ViewBinding
     */
    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB
}
