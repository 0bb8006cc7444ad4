/*
 * Holds one user's identity, contact, organisation, role and flag values as an immutable record of
 * optional fields.
 */
package com.selbelia.hrplus.login.bean

/**
 * Every parameter is nullable and defaults to null, so any subset may be given; on the JVM this
 * also yields a no-argument constructor. isAdmin is a String, unlike the Boolean flags.
 */
data class UserInfoResp(
    val username: String? = null,
    val userNo: String? = null,
    val userEmail: String? = null,
    val userId: String? = null,
    val mobile: String? = null,
    val orgId: String? = null,
    val orgName: String? = null,
    val picUrl: String? = null,
    val job: String? = null,
    val orgNamePath: String? = null,
    val fullOrgNamePath: String? = null,
    val isAdmin: String? = null,
    val firstName: String? = null, // 名
    val firstNameColor: String? = null,
    val seriesCode: String? = null, // 序列编码
    val last4Digits: String? = null,
    val first3Digits: String? = null,
    val hrsscRoles: HrSscBean? = null,
    val isGw: Boolean? = null,
    val isZN: Boolean? = null,
    val leaderFlag: Boolean? = null,
)
