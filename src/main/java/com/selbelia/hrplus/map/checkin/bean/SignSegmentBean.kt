package com.selbelia.hrplus.map.checkin.bean

import java.io.Serializable

/**
 * 签到时间段
 */
data class SignSegmentBean(
    val id: Int? = null,
    val attendanceType: Int? = null,
    val segMiddleTime: String? = null,
    val scheduleInTime: String? = null,
    val scheduleOutTime: String? = null,
    val signInTime: String? = null,
    val signOutTime: String? = null,
    val signInTimeHand: String? = null,
    val signOutTimeHand: String? = null,
    val restOutTime: String? = null,
    val signInAddress: String? = null,
    val signOutAddress: String? = null,
    val signInFlag: Int? = null,
    val signOutFlag: Int? = null,
    val signInAddressType: Int? = null,
    val signOutAddressType: Int? = null,
    val advanceInTime: Double? = null,//签到提前时间
    val delayOutTime: Double? = null,//签退延迟时间
    val signDay: String? = null
) : Serializable
