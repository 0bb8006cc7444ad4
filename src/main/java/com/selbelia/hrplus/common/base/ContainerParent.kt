/*
 * A container whose current index picks a child, which may be null.
 */
package com.selbelia.hrplus.common.base

interface ContainerParent {
    val current:Int
    fun getChild(index: Int): ContainerChild?
    fun getCurrentChild() = getChild(current)

}
