/*
 * Constants for the message module: the route path of the message list, plus analytics event names
 * under Statistic.Event and their parameter keys under Statistic.Key, all compile-time strings.
 */
package com.selbelia.hrplus.message

object MsgConst {
  object Path {
    const val listPath = "/message/msg/list"
  }

  object Statistic {
    object Event {
      const val clickMessage = "click_message"
      const val clickMessageDetails = "click_message_details"
      const val knowledgeClick = "knowledge_click"
    }

    object Key {
      const val messageId = "message_id"
      const val messageDetailId = "message_detail_id"
      const val messageTitle = "message_title"
      const val url = "url"
      const val questionId = "question_id"
      const val clickLink = "click_link"
      const val clickManualLink = "click_manual_link"
      const val clickHelper = "click_helper"
      const val clickQuestion = "click_question"
      const val viewChat = "view_chat"
    }
  }
}
