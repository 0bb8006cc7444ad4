/*
 * A titled page that can reach its parent and select pages.
 */
package com.selbelia.hrplus.common.base

interface ContainerChild {
    val title:String
    val parent: ContainerParent?
    fun selectPage(index: Int)
}
