package com.selbelia.hrplus.circle.bean

/**
 * 加入群组（groupUser/add）的请求体
 */
data class GroupReq(
    val groupCode: String? = null,
)
