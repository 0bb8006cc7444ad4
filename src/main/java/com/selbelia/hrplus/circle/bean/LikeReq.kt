package com.selbelia.hrplus.circle.bean

/**
 * 点赞（likes/add）的请求体：被点赞的动态和它的作者
 */
data class LikeReq(
    val postCode: String? = null,
    val toUserId: String? = null,
    val toUserName: String? = null,
    val toUserNo: String? = null,
)
