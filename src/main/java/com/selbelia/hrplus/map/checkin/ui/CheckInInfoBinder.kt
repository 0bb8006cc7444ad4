package com.selbelia.hrplus.map.checkin.ui

import com.selbelia.hrplus.common.widget.showSuccess
import com.selbelia.hrplus.map.checkin.bean.CheckInInfoBean

internal class CheckInInfoBinder(private val fragment: CheckInFragment) :
    Function1<CheckInInfoBean, Unit> {
    override fun invoke(p1: CheckInInfoBean) {
        // Stored first, so the render, fence, locating and refresh calls below see the new info.
        fragment.checkInInfo = p1
        fragment.getBinding()?.msc?.showSuccess()
        fragment.getBinding()?.tvName?.text = p1.userName
        fragment.getBinding()?.tvInfo?.text = p1.name
        fragment.renderCards()
        fragment.drawFences()
        fragment.startLocating()
        fragment.refreshState()
    }
}
