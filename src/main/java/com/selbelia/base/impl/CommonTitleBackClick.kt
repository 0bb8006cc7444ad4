/*
 * Callback invoked when a custom title bar back button is tapped.
 */
package com.selbelia.base.impl

/**
 * 自定义返回按钮的回调
 */
interface CommonTitleBackClick {
    fun onBackClick()
}
