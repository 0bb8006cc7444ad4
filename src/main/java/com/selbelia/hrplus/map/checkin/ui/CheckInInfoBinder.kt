/*
 * Applies loaded check-in info to the fragment: it stores the bean, switches the state view to
 * success, fills the name labels, then redraws cards and fences, starts locating and refreshes
 * state, in that order.
 */
package com.selbelia.hrplus.map.checkin.ui

import com.selbelia.hrplus.common.widget.showSuccess
import com.selbelia.hrplus.map.checkin.bean.CheckInInfoBean

internal class CheckInInfoBinder(private val fragment: CheckInFragment) :
    Function1<CheckInInfoBean, Unit> {
    override fun invoke(checkInInfo: CheckInInfoBean) {
        fragment.checkInInfo = checkInInfo
        // Each binding access is null-safe, so without a binding the label updates are skipped but
        // the calls below still run.
        fragment.getBinding()?.msc?.showSuccess()
        fragment.getBinding()?.tvName?.text = checkInInfo.userName
        fragment.getBinding()?.tvInfo?.text = checkInInfo.name
        fragment.renderCards()
        fragment.drawFences()
        fragment.startLocating()
        fragment.refreshState()
    }
}
