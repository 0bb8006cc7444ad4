/*
 * Request body carrying a password for the security verification call.
 */
package com.selbelia.hrplus.user.mine.bean

import com.selbelia.hrplus.net.BaseReq

data class VerifyReq(
    val password: String?
):BaseReq
