/*
 * Pairs a file URL with its full name, both nullable.
 */
package com.selbelia.hrplus.map.checkin.bean

data class AttachmentReq(
    var fileUrl: String? = null,
    val fullName: String? = null,
)
