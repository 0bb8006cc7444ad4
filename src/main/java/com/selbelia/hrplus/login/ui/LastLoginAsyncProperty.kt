/*
 * Reads lastLogin out of a LoginState and returns it untyped.
 */
package com.selbelia.hrplus.login.ui

import com.selbelia.hrplus.login.vm.LoginState

internal object LastLoginAsyncProperty : (LoginState) -> Any? {
    override fun invoke(it: LoginState) = it.lastLogin
}
