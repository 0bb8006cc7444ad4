/*
 * Picks the captcha app ID by environment. AppConfig.env equal to "dev" or "test" selects
 * captchaAppIdDev, and any other value selects captchaAppIdProd; the choice is fixed at first
 * read.
 */
package com.selbelia.hrplus.common.constants

import com.selbelia.hrplus.utils.AppConfig

/**
 *第三方应用Key
 */
object ThirdKey {

    const val captchaAppIdDev          ="YOUR_TENCENT_CAPTCHA_APP_ID"  //腾讯防水墙的AppId
    const val captchaAppIdProd         ="YOUR_TENCENT_CAPTCHA_APP_ID"

    /*获取腾讯验证码的AppId*/
    val TENCENT_CAPTCHAID by lazy {
        if (AppConfig.env == "dev" || AppConfig.env == "test") captchaAppIdDev else  captchaAppIdProd
    }
}
