/*
 * Routes to NetUtils.agreementUrl, the same target as OpenAgreementAction.
 */
package com.selbelia.hrplus.login.ui

import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils

internal object OpenAgreementLinkAction : () -> Unit {
    override fun invoke() {
        RouterUtils.go(NetUtils.agreementUrl)
    }
}
