/*
 * Lets an item choose its own MultiAdapter view type instead of class-based matching.
 */
package com.selbelia.hrplus.common.base

interface MultiItem {
    fun viewType(): Int
}
