/*
 * Binds map POI search results into an address list. It shows the snippet line only for items with
 * a POI id, and it marks the row whose POI id matches selectedItem.
 */
package com.selbelia.hrplus.circle.adapter

import com.amap.api.services.core.PoiItem
import com.selbelia.hrplus.circle.databinding.CircleItemAddressBinding
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisible

class MomentsAddressAdapter : BaseAdapter<CircleItemAddressBinding, PoiItem>() {
    /**
     * Callers must refresh rows for the highlight to move. When this is null, rows whose poiId is
     * null match it.
     */
    var selectedItem: PoiItem? = null
    override fun convert(binding: CircleItemAddressBinding, item: PoiItem, position: Int) {
        if (item.poiId.isNullOrEmpty()) {
            binding.tvInfo.setGone()
        } else {
            binding.tvInfo.setVisible()
            binding.tvInfo.text = item.snippet
        }
        binding.tvTitle.text = item.title
        binding.root.isSelected = item.poiId == selectedItem?.poiId
    }

}
