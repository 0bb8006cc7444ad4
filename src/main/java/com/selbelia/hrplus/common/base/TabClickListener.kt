/*
 * Callback that receives the index of the tab the user clicked.
 */
package com.selbelia.hrplus.common.base

interface TabClickListener {
    fun onTabClicked(index:Int)
}
