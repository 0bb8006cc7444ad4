/*
 * Items report their view type, which KMultiQuickAdapter uses to pick layouts and binders.
 */
package com.selbelia.base.adapter

interface KMultiItem {
    fun getItemType(): Int
}
