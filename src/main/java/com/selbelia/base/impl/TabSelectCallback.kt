/*
 * Callback reporting the position of the newly selected tab.
 */
package com.selbelia.base.impl

/**
 * 自定义Tab切换的回调
 */
interface TabSelectCallback {
    fun onTabSelected(position: Int)
}
