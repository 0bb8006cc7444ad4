/*
 * A factory that returns a new OnekeyLoginHelper on every call.
 */
package com.selbelia.hrplus.login.ui

import com.selbelia.hrplus.login.OnekeyLoginHelper

/**
 * 创建一键登录辅助类
 */
internal object OnekeyLoginHelperFactory : () -> OnekeyLoginHelper {
    override fun invoke() = OnekeyLoginHelper()
}
