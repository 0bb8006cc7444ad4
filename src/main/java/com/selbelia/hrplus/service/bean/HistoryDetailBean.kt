/*
 * Turns one stored chat-history record into the messages shown in the chat list. A source
 * containing "H" becomes a single sent message. Any other record becomes a reply: a JSON answer
 * payload expands into its own messages, and everything else stays one plain reply. The
 * satisfaction field decides whether like controls appear and their starting state.
 */
package com.selbelia.hrplus.service.bean

import com.blankj.utilcode.util.TimeUtils
import com.selbelia.hrplus.utils.GsonUtils
import com.selbelia.hrplus.utils.SnowFlake
import com.selbelia.hrplus.utils.ext.ifTrueElse

data class HistoryDetailBean(
    val cmId: String? = null,
    val createDate: String? = null,
    val mid: String? = null,
    val sid: String? = null,
    val source: String? = null,
    val type: String? = null,
    val userId: String? = null,
    val msg: String? = null,
    val satisfaction: String? = null,
) {
    /**
     * True only when source holds both "R" and "K"; a null source gives false.
     */
    fun isRecv(): Boolean {
        return source?.run {
            contains("R") && contains("K")
        } ?: false
    }

    fun isSender(): Boolean {
        return source?.run {
            contains("H")
        } ?: false
    }

    fun isWelcome(): Boolean {
        return source?.run {
            contains("R") && contains("W")
        } ?: false
    }

    /**
     * The sender check runs first, so a source like "HRW" still yields a SendMsgBean and never a
     * reply.
     */
    fun toMsg(avatar: String?): List<BaseMsg> {
        if (isSender()) {
            return listOf(
                SendMsgBean(
                    msg,
                    id = cmId ?: SnowFlake.nextId().toString(),
                    _time = TimeUtils.string2Millis(createDate),
                )
            )
        }

        // Any non-empty satisfaction counts as evaluated, even if it is not a number.
        val hasEvaluated = !satisfaction.isNullOrEmpty()

        var isLike: Boolean? = null
        // Only a numeric value sets isLike: "6" gives true, "5" gives false, and "abc" leaves it
        // null.
        satisfaction?.toIntOrNull()?.run {
            isLike = this > 5
        }

        // JSON payloads are answers that expand into their own messages
        if (msg?.startsWith("{") == true && msg.endsWith("}")) {
            val answerBean = GsonUtils.fromJson<AnswerBean>(msg)
            if (answerBean != null) {
                val list = answerBean.toMsg(avatar, hasEvaluated, isLike)
                // Falls back to a plain reply only when parsing fails; an answer with nothing to
                // show gives an empty list, as in the live chat.
                if (list != null) {
                    return list
                }
            }
        }

        // A missing cmId gets a fresh SnowFlake id, so the same record can get a different id on
        // each call.
        return listOf(
            ReplyMsgBean(
                id = cmId ?: SnowFlake.nextId().toString(),
                content = msg,
                time = TimeUtils.string2Millis(createDate),
                canLike = hasEvaluated,
                avatar = avatar,
                isLike = isLike,
                type = isWelcome().ifTrueElse(ReplyMsgBean.TYPE_WELCOME, ReplyMsgBean.TYPE_REPLY) ?: ReplyMsgBean.TYPE_REPLY,
            )
        )
    }
}
