/*
 * Holds an optional sign-in request body as a BaseReq: location, address, Wi-Fi MAC, remark and
 * attachments.
 */
package com.selbelia.hrplus.map.checkin.bean

import com.selbelia.hrplus.net.BaseReq

/**
 * Only riskFlag and signature are var, so they can be set after construction; signBy defaults to
 * 1, every other field to null.
 */
data class SignInReq(
    val addressId: Int? = null,
    val addressType: Int? = null,
    val groupCode: String? = null,
    val address: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val signBy: Int? = 1,
    val wifiMac: String? = null,
    var riskFlag: String? = null,
    val fullAddress: String? = null,
    val remark: String? = null,
    val attachmentInfo: List<AttachmentReq>? = null,
    var signature: String? = null,
): BaseReq
