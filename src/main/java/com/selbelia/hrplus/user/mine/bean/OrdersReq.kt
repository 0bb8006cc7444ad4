/*
 * Request body for a paged order query filtered by status.
 */
package com.selbelia.hrplus.user.mine.bean

import com.selbelia.hrplus.net.BaseReq

data class OrdersReq(
    val orderStatus: Int?,
    var pageNum: Int?,
    val pageSize: Int?): BaseReq
