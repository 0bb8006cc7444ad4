/*
 * Refusing the privacy policy exits the whole app, and the dialog is not dismissed first.
 */
package com.selbelia.hrplus.login.ui

import com.blankj.utilcode.util.AppUtils
import com.selbelia.hrplus.login.ui.dialog.PrivacyDialog

/**
 * 隐私点击不同意事件
 */
internal object PrivacyDisagreeAction : (PrivacyDialog) -> Unit {
    override fun invoke(privacyDialog: PrivacyDialog) {
        AppUtils.exitApp()
    }

}
