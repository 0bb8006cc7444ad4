/*
 * Open base for chat messages; subclasses can override id and content.
 */
package com.selbelia.hrplus.service.bean

import com.blankj.utilcode.util.TimeUtils

open class BaseMsg(
    open val id: String? = null,
    val sid: String? = null,
    open val content: String? = null,
    val time:Long? = null,
    val avatar:String? = null,
    var showDay:String? = null,
    var showTime: String? = time?.takeIf { it > 0 }?.let {
        // Only a positive time fills showTime, formatted as yyyy-MM-dd HH:mm:ss; otherwise it
        // stays null.
        TimeUtils.millis2String(it, "yyyy-MM-dd HH:mm:ss")
    }
)
