/*
 * Delete-confirm callback: dismisses the dialog, shows the activity's loading dialog with the
 * deleting text, then has the view model delete the activity's moment.
 */
package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.common.widget.HintDialogV2
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R

class MomentDetailSetViewConfirmDelete(private val activity: MomentDetailActivity) : (HintDialogV2) -> Unit {
    override fun invoke(it: HintDialogV2) {
        it.dismiss()
        activity.loadingDialog.setText(resToString(R.string.deleting))
        activity.loadingDialog.show()
        activity.viewModel.delete(activity.moment)
    }
}
