package com.selbelia.hrplus.message.bean

/**
 * 消息分页请求：某一消息号（groupType）的第 page 页（从 0 开始）；删除消息号时 id 为其最新一条消息
 */
data class MsgPageReq(
    val groupType: Int? = null,
    val id: String? = null,
    var page: Int = 0,
    val size: Int = 20,
)
