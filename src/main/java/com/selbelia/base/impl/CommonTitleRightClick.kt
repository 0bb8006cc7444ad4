/*
 * Callback for a tap on the title bar's right-side action.
 */
package com.selbelia.base.impl

interface CommonTitleRightClick {
    fun onRightClick()
}
