package com.selbelia.hrplus.common.base

import com.selbelia.hrplus.utils.ext.getWrapContent

/**
 * By default the popup wraps its content in both dimensions and takes focus.
 */
data class PopUpAttr(
    val width: Int = getWrapContent(),
    val height: Int = getWrapContent(),
    val focusable: Boolean = true,
)
