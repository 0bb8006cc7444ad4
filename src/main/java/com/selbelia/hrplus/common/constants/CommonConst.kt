/*
 * Shared string constants: a brand name, a default value and parameter names such as id, title,
 * url, password and message. The nested HOSTS object groups host names for topic, AI chat,
 * attendance and sign-in, together with two moments path strings that begin with a slash.
 */
package com.selbelia.hrplus.common.constants

object CommonConst {

    const val brandName = "isany"

    const val appParam = "app"

    const val defaultValue = "default"

    const val idParam = "id"

    const val titleParam = "title"

    const val urlParam = "url"

    const val passwordParam = "password"

    const val fromParam = "from"

    const val keyParam = "key"

    const val dataParam = "data"

    const val imgParam = "img"

    const val textParam = "text"

    const val messageParam = "message"

    object HOSTS {

        // topic
        const val topicHost = "topic"

        // aiChat
        const val aiChatHost = "aiChat"

        // 考勤
        const val attendanceHost = "attendance"

        // 签到
        const val signInHost = "signIn"

        const val momentsDetailPath = "/moments/detail"

        const val momentsPersonalPath = "/moments/personal"

    }

}
