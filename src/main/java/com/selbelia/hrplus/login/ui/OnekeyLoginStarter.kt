/*
 * Starts one-key login, passing the activity and a token callback bound to it.
 */
package com.selbelia.hrplus.login.ui

internal fun LoginActivity.startOnekeyLogin() {
    onekeyLoginHelper.onekeyLogin(this, OnekeyTokenCallback(this))
}
