/*
 * Holds the order list result, Uninitialized until a load sets it.
 */
package com.selbelia.hrplus.user.mine.vm

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.user.mine.bean.OrdersResp

data class OrdersState(
    val getOrders: Async<OrdersResp> = Async.Uninitialized,
)
