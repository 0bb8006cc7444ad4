/*
 * Sets the location label's left icon, tinted with c_27397F while the label is pressed and
 * untinted otherwise.
 */
package com.selbelia.hrplus.map.checkin.ui

import com.selbelia.hrplus.utils.ext.getColorRes
import android.graphics.drawable.Drawable
import com.selbelia.hrplus.map.R
import com.selbelia.hrplus.utils.ext.getDrawableRes
import com.selbelia.hrplus.utils.ext.tintDrawable

internal class TintLocationIcon(private val fragment: CheckInFragment) : () -> Unit {
    override fun invoke() {
        var icon: Drawable? = getDrawableRes(R.mipmap.map_location)
        // Comparing with true treats a missing binding or label as not pressed, which keeps the
        // plain icon.
        if (fragment.getBinding()?.tvLocation?.isPressed == true) {
            icon = icon?.let { it.tintDrawable(getColorRes(com.selbelia.hrplus.common.R.color.c_27397F)) }
        }
        // Only the left slot is set; passing null clears the top, right and bottom drawables.
        fragment.getBinding()?.tvLocation?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }
}
