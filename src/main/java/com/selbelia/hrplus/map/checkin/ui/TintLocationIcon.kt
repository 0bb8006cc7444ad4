package com.selbelia.hrplus.map.checkin.ui

import android.graphics.drawable.Drawable
import com.selbelia.hrplus.map.R
import com.selbelia.hrplus.utils.ext.ViewExt

internal class TintLocationIcon(private val fragment: CheckInFragment) : () -> Unit {
    override fun invoke() {
        // Reloaded on each call, so the icon is untinted again once the press ends.
        var icon: Drawable? = ViewExt.getDrawableRes(R.mipmap.map_location)
        if (fragment.binding?.tvLocation?.isPressed == true) {
            // Tinted only while pressed; a null icon stays null.
            icon = icon?.let { ViewExt.tintDrawable(it, ViewExt.getColorRes(com.selbelia.hrplus.common.R.color.c_27397F)) }
        }
        fragment.binding?.tvLocation?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }
}
