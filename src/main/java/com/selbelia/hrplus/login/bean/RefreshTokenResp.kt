/*
 * Response of the v2 token refresh, holding nullable access and refresh tokens.
 */
package com.selbelia.hrplus.login.bean

data class RefreshTokenResp(
    val accessToken: String? = null,
    val refreshToken: String? = null
)
