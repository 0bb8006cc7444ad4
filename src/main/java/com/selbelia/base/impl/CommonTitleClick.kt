/*
 * Callback for clicks on the left and right of a title bar.
 */
package com.selbelia.base.impl

/**
 * 标题栏点击回调
 */
interface CommonTitleClick {
    fun onLeftClick()
    fun onRightClick()
}
