/*
 * Wraps a single nullable count of new notices, defaulting to null.
 */
package com.selbelia.hrplus.circle.bean

data class NoticeCountBean(
    val newNoticeCount:Int?=null
)
