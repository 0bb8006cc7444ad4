/*
 * Holds the reminder and auto-sign settings as mutable, nullable fields, with flags as Ints and
 * day ranges and periods as unparsed Strings.
 */
package com.selbelia.hrplus.map.checkin.bean

import java.io.Serializable

/**
 * Equality and hashCode use all eight var fields, so both change when any field is reassigned.
 */
data class SignConfigBean(
    /**
     * 是否自动签到
     */
    var autoSignInFlag: Int? = null,

    /**
     * 是否自动签退
     */
    var autoSignOutFlag: Int? = null,

    /**
     * 签到提示日期范围
     */
    var noticeInDay: String? = null,
    /**
     * 签到提醒重复签到时段
     */
    var noticeInFirst: String? = null,
    /**
     * 是否开启签到提醒
     */
    var noticeInFlag: Int? = null,

    /**
     * 签退提示日期范围
     */
    var noticeOutDay: String? = null,
    /**
     * 签退提醒重复签退时段
     */
    var noticeOutFirst: String? = null,
    /**
     * 是否开启签退提醒
     */
    var noticeOutFlag: Int? = null

) : Serializable
