/*
 * Backs the manager service screen with two one-page data sources. One fetches the function list
 * and keeps only known content types; the other builds a card-order list. fillOrderList arranges a
 * mixed list into a visible section and a hidden section, each headed by a divider item.
 */
package com.selbelia.hrplus.manager.vm

import androidx.compose.runtime.internal.StabilityInferred
import com.selbelia.hrplus.common.base.BaseViewModel
import com.selbelia.hrplus.common.widget.LoadContainer
import com.selbelia.hrplus.manager.bean.CardOrderDivider
import com.selbelia.hrplus.manager.bean.ManagerFunList
import com.selbelia.hrplus.manager.repository.ManagerServiceRepository
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R

@StabilityInferred(parameters = 0)
class ManagerServiceViewModel(
    private val repository: ManagerServiceRepository
) : BaseViewModel<ManagerServiceState>(ManagerServiceState()) {

    val ds = object : LoadContainer.OnePageDataSource() {
        override suspend fun loadData(vararg params: Any): List<Any> {
            // Uses the first param as the query only if it is a String, otherwise null; a null
            // list yields an empty result.
            return repository.fetchManagerFunList(params.getOrNull(0) as? String)
                .list?.filter {
                    ManagerFunList.TYPES.contains(it.contentType)
                } ?: emptyList()
        }
    }

    val listDataSource = object : LoadContainer.OnePageDataSource() {
        override suspend fun loadData(vararg params: Any): List<Any> {
            val orderList = mutableListOf<Any>()
            // Starting from an empty list, this yields only the visible-content divider.
            fillOrderList(orderList)//填充卡片排序数据
            return orderList
        }
    }

    fun fillOrderList(orderList: MutableList<Any>?) {
        if (orderList == null) return
        // Old dividers are removed first, so repeated calls don't pile them up.
        orderList.removeAll { it is CardOrderDivider }
        // Items with no sort value, including anything that is not a ManagerFunList, sort last via
        // 100000; sortBy is stable, so ties keep their order.
        if (orderList.size > 1) orderList.sortBy {
            (it as? ManagerFunList)?.sorted ?: 100000
        }
        // Example: sorted values [3, null, 1] become [1, 3, null]; the index is 2, giving
        // [visible, 1, 3, gone, null].
        val index =
            orderList.indexOfFirst { obj -> (obj as? ManagerFunList)?.sorted == null }
        if (index >= 0) orderList.add(
            index = index,
            element = CardOrderDivider(resToString(R.string.gone_content))
        )
        orderList.add(0, CardOrderDivider(resToString(R.string.visible_content)))
    }
}
