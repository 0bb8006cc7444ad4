/*
 * Binds each AppBean group into one card of the list. The card shows the group title, a rounded
 * background, the group's apps in an AppGalleryLayout, and a tip that appears only for draggable
 * groups. The gallery's edit and item-click events are passed on to callbacks that the host
 * registers. Those callbacks are read when an event fires, so they can be set before or after
 * binding, and events are dropped while a callback is null.
 */
package com.selbelia.hrplus.home.home.adapter

import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.home.databinding.HomeItemAppsBinding
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.home.home.widget.AppGalleryLayout
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setTopMargin
import com.selbelia.hrplus.utils.ext.setVisible

class AppsAdapter : BaseAdapter<HomeItemAppsBinding, AppBean>() {
    private var itemClickListener: ((AppBean, AppGalleryLayout) -> Unit)? = null
    /**
     * The Boolean? passed first is the bound group's isCommonGroup() result, so the receiver can
     * tell which kind of group the edited app came from.
     */
    private var editListener: ((Boolean?, AppBean, AppGalleryLayout) -> Unit)? = null
    fun setItemClickListener(block: (AppBean, AppGalleryLayout) -> Unit) {
        itemClickListener = block
    }

    fun setEditListener(block: (Boolean?, AppBean, AppGalleryLayout) -> Unit) {
        editListener = block
    }

    override fun convert(binding: HomeItemAppsBinding, item: AppBean, position: Int) {
        val (top: Int, right: Int, bottom: Int, left: Int) = arrayOf(0, 0, 0, 0)
        //角标
        binding.slBgApps.setSpecialCorner(
            12.dpToPx(),
            12.dpToPx(),
            12.dpToPx(),
            12.dpToPx()
        )
        binding.tvTitle.setTopMargin(16.dpToPx())
        binding.slBgApps.setTopMargin(10.dpToPx())
        binding.tvTitle.text = item.name
        // A null app list becomes an empty list, so a recycled card never keeps the apps of the
        // group it showed before.
        binding.aglApps.setData(item.apps ?: ArrayList())
        if (item.canDrag) {
            binding.tvTip.setVisible()
        } else {
            binding.tvTip.setGone()
        }
        // Both gallery handlers are set again on every bind, so their closures hold the item now
        // bound and not the one a reused view showed earlier.
        binding.aglApps.onEdit {
            editListener?.invoke(item.isCommonGroup(), it, binding.aglApps)
        }
        binding.aglApps.onItemClick {
            itemClickListener?.invoke(it, binding.aglApps)
        }
    }
}
