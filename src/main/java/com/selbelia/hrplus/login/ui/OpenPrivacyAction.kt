/*
 * Routes to NetUtils.privacyUrl, the same target as OpenPrivacyLinkAction.
 */
package com.selbelia.hrplus.login.ui

import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils

internal object OpenPrivacyAction : () -> Unit {
    override fun invoke() {
        RouterUtils.go(NetUtils.privacyUrl)
    }
}
