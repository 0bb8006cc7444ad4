/*
 * Plain holder of nullable ids, a service code and a satisfaction value.
 */
package com.selbelia.hrplus.service.bean

data class LikeReq(
    val csId: String?,
    val cmId: String?,
    val mid: String?,
    val serviceCode: String?,
    val satisfaction: String?,
)
