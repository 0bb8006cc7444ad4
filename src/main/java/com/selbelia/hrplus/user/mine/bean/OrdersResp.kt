/*
 * Page of orders from the server, with page number, size and totals.
 */
package com.selbelia.hrplus.user.mine.bean

data class OrdersResp(
    val list: List<Orders>?,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
