/*
 * Dialog callback that only dismisses the HintDialogV2 it is handed.
 */
package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.common.widget.HintDialogV2

object MomentDetailSetViewCancelDialog : (HintDialogV2) -> Unit {
    override fun invoke(it: HintDialogV2) {
        it.dismiss()
    }
}
