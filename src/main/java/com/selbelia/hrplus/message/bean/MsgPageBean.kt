package com.selbelia.hrplus.message.bean

/**
 * 一页消息，按时间从新到旧
 */
data class MsgPageBean(
    val content: List<MsgBean>? = null,
    val totalElements: Int? = null,
)
