/*
 * Shows each message result's title. The image's corner shape depends on no item, so it is set in
 * initialize, after the base setup, with a 16dp radius on every corner.
 */
package com.selbelia.hrplus.home.search.adapter

import com.google.android.material.shape.ShapeAppearanceModel
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.home.databinding.HomeItemSearchMsgBinding
import com.selbelia.hrplus.home.search.bean.SearchMsgBean
import com.selbelia.hrplus.utils.ext.dpToPxFloat

class SearchMsgAdapter() :
    BaseAdapter<HomeItemSearchMsgBinding, SearchMsgBean>() {
    override fun convert(
        binding: HomeItemSearchMsgBinding,
        item: SearchMsgBean,
        position: Int
    ) {
        binding.tvTitle.text = item.title
    }

    override fun initialize(helper: HomeItemSearchMsgBinding) {
        super.initialize(helper)
        helper.ivImg.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(16.dpToPxFloat())
    }
}
