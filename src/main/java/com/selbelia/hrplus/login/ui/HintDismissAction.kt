/*
 * Closes whichever hint dialog it is given, and keeps no state between calls.
 */
package com.selbelia.hrplus.login.ui

import com.selbelia.hrplus.common.widget.HintDialog

/**
 * 消失提示
 */
internal object HintDismissAction : (HintDialog) -> Unit {
    override fun invoke(hintDialog: HintDialog) {
        hintDialog.dismiss()
    }
}
