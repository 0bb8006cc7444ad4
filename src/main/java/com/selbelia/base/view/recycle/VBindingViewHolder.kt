package com.selbelia.base.view.recycle

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 持有 ViewBinding 的 BaseViewHolder
 */
class VBindingViewHolder<VB : ViewBinding>(val binding: VB, view: View) : BaseViewHolder(view)
