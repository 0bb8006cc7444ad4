package com.selbelia.hrplus.message.bean

/**
 * 消息号（一类消息）：名称、图标、未读数，以及最新的消息（messageFlowList 第一条）
 */
data class AccountMsgBean(
    val groupType: Int? = null,
    val groupTypeName: String? = null,
    val img: String? = null,
    var unreadCount: Int? = null,
    val messageFlowList: List<MsgBean>? = null,
)
