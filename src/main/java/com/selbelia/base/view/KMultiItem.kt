/*
 * Lets each item report the view type KMultiQuickAdapter uses for layout and binding.
 */
package com.selbelia.base.view

interface KMultiItem {

    fun getItemType(): Int

    fun setItemType(itemType: Int)

}
