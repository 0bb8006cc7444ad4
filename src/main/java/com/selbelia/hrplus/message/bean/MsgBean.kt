package com.selbelia.hrplus.message.bean

/**
 * 一条消息。groupType 为 "5" 的是待办消息，其链接要先通过 readMsg 取得；time 与 timeDay 由列表页按 createTime 填写
 */
data class MsgBean(
    val id: String? = null,
    val groupType: String? = null,
    val title: String? = null,
    val content: String? = null,
    val img: String? = null,
    val uri: String? = null,
    val uriContent: String? = null,
    val createTime: String? = null,
    var time: String? = null,
    var timeDay: String? = null,
)
