/*
 * Holds one suggested question with its stored answer, and builds a reply message from it when
 * asked.
 */
package com.selbelia.hrplus.service.bean

import com.blankj.utilcode.util.TimeUtils
import com.selbelia.hrplus.utils.SnowFlake

class QuestionMsgBean(
    val name: String? = null,
    val answer: String? = null,
    val code: String? = null,
) : BaseMsg() {
    /**
     * Each call makes a new reply with a fresh SnowFlake id. The time is now unless one is given,
     * and mid becomes the reply's sid.
     */
    fun toMsg(
        avatar: String?, time: Long? = null, mid: String? = null,
        canLike: Boolean = true, isLike: Boolean? = null,
    ): BaseMsg {
        return ReplyMsgBean(
            content = answer,
            time = time ?: TimeUtils.getNowMills(),
            avatar = avatar,
            id = SnowFlake.nextId().toString(),
            canLike = canLike,
            isLike = isLike,
            sid = mid,
        )
    }
}
