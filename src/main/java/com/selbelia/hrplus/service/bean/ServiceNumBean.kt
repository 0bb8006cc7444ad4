package com.selbelia.hrplus.service.bean

import com.selbelia.hrplus.utils.SnowFlake

/**
 * 客服号弹框列表item
 */
data class ServiceNumBean(
  val id: Int?,
  val code: String?,
  val name: String?,
  val isHelp: String?,
  val botUrl: String?,
  val botName: String?,
  val botWelcome: String?,
  val botUnknowReply: String?,
  val botAccurateReply: String?,
  val botInaccurateReply: String?,
  val hotKList: List<QuestionMsgBean>?
) {
  /**
   * 欢迎语item
   */
  fun toMsg(): BaseMsg = ReplyMsgBean(
    id = SnowFlake.nextId().toString(),
    content = botWelcome,
    avatar = botUrl,
    type = ReplyMsgBean.TYPE_WELCOME
  )

  /**
   * 精准回复item
   */
  fun toAccurateMsg(): BaseMsg = ReplyMsgBean(
    id = SnowFlake.nextId().toString(),
    content = botAccurateReply,
    avatar = botUrl,
    type = ReplyMsgBean.TYPE_FEEDBACK
  )

  /**
   *不精准回复item
   */
  fun toInaccuratMsg(): BaseMsg = ReplyMsgBean(
    id = SnowFlake.nextId().toString(),
    content = botInaccurateReply,
    avatar = botUrl,
    type = ReplyMsgBean.TYPE_FEEDBACK
  )
}
