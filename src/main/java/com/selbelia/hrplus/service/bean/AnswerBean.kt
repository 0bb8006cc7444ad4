/*
 * Turns a question reply into the chat messages to show, choosing by how many suggested questions
 * came back and whether an LLM answer is present.
 */
package com.selbelia.hrplus.service.bean

import com.selbelia.hrplus.message.R
import com.selbelia.hrplus.utils.SnowFlake
import com.selbelia.hrplus.utils.ext.intOrDefault

data class AnswerBean(
    val answerList: List<QuestionMsgBean>? = null,
    val answer: String? = null,
    val llmAnswer: String? = null,
    val mid: String? = null
) {
    fun toMsg(avatar: String?, canLike: Boolean = true, isLike: Boolean? = null): List<BaseMsg> {
        return when {
            // Checked first, so even a one-item list plus a non-empty llmAnswer yields a reply
            // bubble carrying answer followed by the suggestion list, not a single message.
            answerList?.size.intOrDefault(0) > 0 && !llmAnswer.isNullOrEmpty() -> {
                listOfNotNull(
                    ReplyMsgBean(
                        SnowFlake.nextId().toString(),
                        content = answer,
                        avatar = avatar,
                    ),
                    QuestionMsgListBean(
                        titleRes = R.mipmap.message_text_guess,//一直用客服图片
                        list = answerList
                    )
                )
            }

            answerList?.size.intOrDefault(0) > 1 -> {
                listOfNotNull(
                    QuestionMsgListBean(
                        titleRes = R.mipmap.message_text_guess,//一直用客服图片
                        list = answerList
                    )
                )
            }

            // Only this branch passes on mid, canLike and isLike, handing off to the single item's
            // own toMsg.
            answerList?.size.intOrDefault(0) == 1 -> {
                listOfNotNull(
                    answerList?.firstOrNull()?.toMsg(avatar, mid = mid, canLike = canLike, isLike = isLike)
                )
            }

            !answer.isNullOrEmpty() -> {
                listOfNotNull(ReplyMsgBean(SnowFlake.nextId().toString(), content = answer, avatar = avatar))
            }

            else -> {
                // With no list items and an empty answer, callers get an empty list.
                arrayListOf()
            }
        }

    }
}
