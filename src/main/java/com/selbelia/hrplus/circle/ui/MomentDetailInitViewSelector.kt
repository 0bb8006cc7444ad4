package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.circle.R
import com.selbelia.hrplus.utils.ext.Selector_Ext
import com.selbelia.hrplus.utils.ext.getDrawableRes
import com.selbelia.hrplus.utils.ext.tintDrawable

object MomentDetailInitViewSelector : (Selector_Ext) -> Unit {
    override fun invoke(se: Selector_Ext) {
        se.addRes(R.mipmap.circle_icon_like, se.STABLE_FLAGS)
        // The unlike icon, tinted with c_666666, is used for the pressed state; it is null if
        // getDrawableRes returns null.
        se.add(getDrawableRes(R.mipmap.circle_icon_unlike)?.let { it.tintDrawable(getColorRes(com.selbelia.resource.R.color.c_666666)) }, se.pressedState)
    }
}
