/*
 * Shows paged CardBean items in a RecyclerView: holders are created per view type by
 * CardViewHolder, and each item is bound through the holder kept in the root view's tag. Click
 * callbacks are read only when a click happens, so they may be set before or after binding.
 */
package com.selbelia.hrplus.user.businesscard.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.user.businesscard.bean.CardBean
import com.selbelia.hrplus.utils.ext.clearGroup
import com.selbelia.hrplus.utils.ext.onThrottledClick

/**
 * 名片分页列表适配器（RecyclerView, 多布局）。
 *
 * 绑定委托给 [CardViewHolder]，本适配器只持有回调：
 * - [onFirstAction]  ：第一个操作按钮
 * - [onSecondAction] ：第二个操作按钮
 * - [onViewAction]   ：第三个操作按钮，附带名片内容视图
 */
class CardAdapter : BaseAdapter<ViewBinding, CardBean>(0) {

    var onFirstAction: ((CardBean) -> Unit)? = null
    var onSecondAction: ((CardBean) -> Unit)? = null
    var onViewAction: ((CardBean, View?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return CardViewHolder.createByType(parent.context, parent, viewType)
    }

    override fun convert(binding: ViewBinding, item: CardBean, position: Int) {
        // A root view without a CardViewHolder tag leaves the item unbound and its clicks unwired.
        val holder = binding.root.tag as? CardViewHolder ?: return
        holder.bind(item)
        holder.editGroup?.clearGroup()

        // Handlers are set again on each bind so a recycled view reports its current item; a null
        // callback ignores the click.
        holder.editView.onThrottledClick { onFirstAction?.invoke(item) }
        holder.deleteView.onThrottledClick { onSecondAction?.invoke(item) }
        holder.downloadView.onThrottledClick { onViewAction?.invoke(item, holder.cardContainer) }
    }

    fun setSecondActionListener(l: (CardBean) -> Unit) {
        onSecondAction = l
    }

    fun setViewActionListener(l: (CardBean, View?) -> Unit) {
        onViewAction = l
    }

    fun setFirstActionListener(l: (CardBean) -> Unit) {
        onFirstAction = l
    }
}
