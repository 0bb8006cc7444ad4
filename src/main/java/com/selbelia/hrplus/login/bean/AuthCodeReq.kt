package com.selbelia.hrplus.login.bean

import com.selbelia.hrplus.net.BaseReq

/**
 * 获取 AuthCode
 * @property appId String?
 * @property redirectUri String?
 */
data class AuthCodeReq(
    val appId: String?,
    val redirectUri: String?
) : BaseReq {
    /**
     * Delegates to BaseReq's default mapping and adds no entries of its own.
     */
    override fun toMap(): Map<String, String> {
        return super.toMap()
    }
}
