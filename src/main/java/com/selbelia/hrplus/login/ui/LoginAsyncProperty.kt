/*
 * Reads login out of a LoginState and returns it untyped.
 */
package com.selbelia.hrplus.login.ui

import com.selbelia.hrplus.login.vm.LoginState

internal object LoginAsyncProperty : (LoginState) -> Any? {
    override fun invoke(it: LoginState) = it.login
}
