/*
 * Supplies a LoadContainer data source that fetches one page of the user's orders from the
 * repository on each loadData call.
 */
package com.selbelia.hrplus.user.mine.vm

import com.selbelia.hrplus.common.base.BaseViewModel
import com.selbelia.hrplus.common.widget.LoadContainer
import com.selbelia.hrplus.user.mine.repository.MineRepository

class UserOrdersViewModel(
    private val repository: MineRepository
) : BaseViewModel<OrdersState>(OrdersState()) {
    val ordersDs: LoadContainer.DataSource = object : LoadContainer.DataSource {
        // A null response or a null list yields an empty list, never null.
        override suspend fun loadData(pageIndex: Int, vararg params: Any?): List<Any?>? {
            // first param is the order type; pages are requested 1-based
            return repository.getOrders(params.getOrNull(0) as Int, pageIndex + 1)?.list ?: emptyList()
        }
    }
}
