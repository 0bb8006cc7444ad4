/*
 * Login response holding nullable access and refresh tokens.
 */
package com.selbelia.hrplus.login.bean

data class LoginResp(

    val token: String? = null, // access-token
    val refreshToken: String? = null, // refresh-token

    )
