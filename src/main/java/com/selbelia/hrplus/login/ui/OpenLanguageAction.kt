/*
 * Routes to the language selection page by its fixed route path.
 */
package com.selbelia.hrplus.login.ui

import com.selbelia.hrplus.router.RouterUtils

internal object OpenLanguageAction : () -> Unit {
    override fun invoke() {
        RouterUtils.go("/user/select/language")
    }
}
