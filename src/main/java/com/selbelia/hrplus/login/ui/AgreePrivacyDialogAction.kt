/*
 * Marks the privacy row as selected, then dismisses the HintDialog it was given.
 */
package com.selbelia.hrplus.login.ui

import com.selbelia.hrplus.common.widget.HintDialog

internal class AgreePrivacyDialogAction(private val activity: LoginActivity) : (HintDialog) -> Unit {
    override fun invoke(it: HintDialog) {
        activity.binding?.llPrivacy?.isSelected = true
        it.dismiss()
    }
}
