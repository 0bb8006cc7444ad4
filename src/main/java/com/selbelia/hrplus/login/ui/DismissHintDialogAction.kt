/*
 * Dismisses whatever HintDialog it is given, with no other effect.
 */
package com.selbelia.hrplus.login.ui

import com.selbelia.hrplus.common.widget.HintDialog

internal object DismissHintDialogAction : (HintDialog) -> Unit {
    override fun invoke(it: HintDialog) {
        it.dismiss()
    }
}
