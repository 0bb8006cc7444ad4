/*
 * A bot reply whose type marks it as a plain reply, a welcome or feedback. Time defaults to now
 * when none is given, and isLike stays mutable so the like state can change after the reply is
 * built.
 */
package com.selbelia.hrplus.service.bean

import com.blankj.utilcode.util.TimeUtils

class ReplyMsgBean(
    id: String? = null,
    content: String? = null,
    time: Long? = null,
    avatar: String? = null,
    val canLike: Boolean = false,
    var isLike: Boolean? = null,
    val type: Int = TYPE_REPLY,
    sid: String? = null, //消息id
) : BaseMsg(id = id, sid = sid, content = content, time = time ?: TimeUtils.getNowMills(), avatar = avatar) {
    companion object {
        const val TYPE_REPLY = 0 // 普通回复
        const val TYPE_WELCOME = 1 // 欢迎
        const val TYPE_FEEDBACK = 2 // 反馈
    }
}
