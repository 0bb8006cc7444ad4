/*
 * Phone change body; code defaults to null when only requesting a captcha.
 */
package com.selbelia.hrplus.user.mine.bean

import com.selbelia.hrplus.net.BaseReq

data class UpdatePhoneReq(
    val code: String? = null,
    var key: String?,
    var phone: String?
):BaseReq
