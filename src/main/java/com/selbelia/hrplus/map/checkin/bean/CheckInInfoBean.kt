/*
 * Holds one day's data as a Serializable value: addresses, segments, user fields and numeric
 * flags. Only the Wi-Fi flag is turned into a Boolean here.
 */
package com.selbelia.hrplus.map.checkin.bean

import java.io.Serializable

data class CheckInInfoBean(
    val addressList: List<AddressInfoBean>? = null,
    val segmentList: MutableList<SignSegmentBean>? = null,
    val code: String? = null,
    val userName: String? = null,
    val name: String? = null,
    val elaShiftFlag: Double? = null,
    val elaTime: Double? = null,
    val allowTeleworking: Int? = null,
    val isEnabledWifi: Int? = null,// 是否启用wifi认证 1是
    val signDayType: Int? = null, // 标识当前的天类型，0：正常班次，1：休息日，9：排班数据为空
) : Serializable {

    /**
     * True only when isEnabledWifi is exactly 1, so null, 0 or any other number gives false.
     */
    val allowWifi : Boolean
        get() = isEnabledWifi == 1


    /**
     * Named values for signDayType. The field is a plain nullable Int, so other numbers can still
     * arrive.
     */
    companion object {
        // 标识当前的天类型 0：正常班次
        const val TYPE_NOR = 0

        // 标识当前的天类型 ，1：休息日
        const val TYPE_REST = 1

        // 标识当前的天类型，9：排班数据为空
        const val TYPE_NO_SCHEDULE = 9
    }

}
