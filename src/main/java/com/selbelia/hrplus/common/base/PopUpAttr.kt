/*
 * Holds popup size and focusability, defaulting to wrap-content size and focusable.
 */
package com.selbelia.hrplus.common.base

import com.selbelia.hrplus.utils.ext.wrapContent

data class PopUpAttr(
    val width: Int = wrapContent,
    val height: Int = wrapContent,
    val focusable: Boolean = true,
)
