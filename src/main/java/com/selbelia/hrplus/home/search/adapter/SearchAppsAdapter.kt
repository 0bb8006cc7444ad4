/*
 * Shows each app's name as the row title. The icon's corner shape depends on no item, so it is set
 * in initialize, after the base setup.
 */
package com.selbelia.hrplus.home.search.adapter

import com.google.android.material.shape.ShapeAppearanceModel
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.home.databinding.HomeItemSearchAppsBinding
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.utils.ext.dpToPxFloat

class SearchAppsAdapter : BaseAdapter<HomeItemSearchAppsBinding, AppBean>() {
    override fun convert(
        binding: HomeItemSearchAppsBinding,
        item: AppBean,
        position: Int
    ) {
        binding.tvTitle.text = item.name
    }

    override fun initialize(helper: HomeItemSearchAppsBinding) {
        super.initialize(helper)
        // The 22dp radius applies to all four corners of the icon.
        helper.ivImg.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(22.dpToPxFloat())
    }
}
