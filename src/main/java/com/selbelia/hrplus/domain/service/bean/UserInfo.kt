/*
 * Holds one user's profile and organisation details as nullable fields; every field defaults to
 * null, so callers can build it with only the values they have.
 */
package com.selbelia.hrplus.domain.service.bean

/**
 * maskMobile, isGw and isZN are var and can change after construction, which also changes the
 * generated equals and hashCode.
 */
data class UserInfo(
    val username: String? = null,
    val userNo: String? = null,
    val userEmail: String? = null,
    val userId: String? = null,
    val mobile: String? = null,
    val orgId: String? = null,
    val orgName: String? = null,
    val picUrl: String? = null,
    val firstName: String? = null,
    val firstNameColor: String? = null,
    val job: String? = null,
    val orgNamePath: String? = null,
    val fullOrgNamePath: String? = null,
    val seriesCode: String? = null,
    var maskMobile: String? = null,
    var isGw: Boolean? = null,
    var isZN: Boolean? = null,
    val leaderFlag: Boolean? = null
)
