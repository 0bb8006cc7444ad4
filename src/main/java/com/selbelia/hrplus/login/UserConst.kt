/*
 * Key names for storing login tokens, user info, privacy consent and the last login account.
 */
package com.selbelia.hrplus.login

object UserConst {
    object Storage {
        const val USER_TOKEN = "user_token"
        const val USER_REFRESH_TOKEN = "user_refresh_token"
        const val USER_INFO = "user_info"

        const val PRIVACY_AGREED = "agree_privacy"
        const val LAST_LOGIN_ACCOUNT = "last_login_account"
    }
}
