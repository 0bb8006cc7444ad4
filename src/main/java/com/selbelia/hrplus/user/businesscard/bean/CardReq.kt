package com.selbelia.hrplus.user.businesscard.bean

import com.selbelia.hrplus.net.BaseReq

/**
 * 名片分页查询请求体。
 */
data class CardReq(
    val pageNum: Int,
    val pageSize: Int = 10
) : BaseReq
