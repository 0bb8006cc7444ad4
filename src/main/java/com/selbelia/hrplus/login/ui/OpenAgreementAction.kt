/*
 * Routes to NetUtils.agreementUrl, the same target as OpenAgreementLinkAction.
 */
package com.selbelia.hrplus.login.ui

import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils

internal object OpenAgreementAction : () -> Unit {
    override fun invoke() {
        RouterUtils.go(NetUtils.agreementUrl)
    }
}
