/*
 * Builds a selector of three rounded rectangles with a 4 dp radius: c_BBBEC5 when not focused,
 * common_main1_press when selected and focused, and common_main1 when pressed.
 */
package com.selbelia.hrplus.login.ui

import com.selbelia.hrplus.utils.ext.Selector_Ext
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.roundRectDrawable

internal object LoginSelectorStyle : (Selector_Ext) -> Unit {
    override fun invoke(it: Selector_Ext) = with(it) {
        // The leading minus negates the state, so this entry matches any view that is not focused.
        roundRectDrawable(
            getColorRes(com.selbelia.hrplus.common.R.color.c_BBBEC5),
            dpToPxFloat(4)
        ).addStateDrawable(intArrayOf(-focusedState()))
        roundRectDrawable(
            getColorRes(com.selbelia.hrplus.common.R.color.common_main1_press),
            dpToPxFloat(4)
        ).addStateDrawable(intArrayOf(selectedState(), focusedState()))
        roundRectDrawable(
            getColorRes(com.selbelia.hrplus.common.R.color.common_main1),
            dpToPxFloat(4)
        ).addStateDrawable(pressedState())
    }
}
