package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.circle.R
import com.selbelia.hrplus.utils.ext.Selector_Ext
import com.selbelia.hrplus.utils.ext.getDrawableRes
import com.selbelia.hrplus.utils.ext.tintDrawable

object MomentDetailInitViewSelector : (Selector_Ext) -> Unit {
    override fun invoke(se: Selector_Ext) {
        se.run { R.mipmap.circle_icon_like.addStateDrawableRes(selectedState()) }
        // The unlike icon, tinted with c_666666, is used for every other state; it is null if
        // getDrawableRes returns null.
        se.run { getDrawableRes(R.mipmap.circle_icon_unlike)?.let { it.tintDrawable(getColorRes(com.selbelia.resource.R.color.c_666666)) }.addStateDrawable(defaultState()) }
    }
}
