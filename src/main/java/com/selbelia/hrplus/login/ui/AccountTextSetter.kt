/*
 * Puts the given string into the account field, if the binding exists.
 */
package com.selbelia.hrplus.login.ui

internal class AccountTextSetter(private val activity: LoginActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.binding?.ivAccount?.setText(it)
    }
}
