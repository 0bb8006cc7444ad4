/*
 * Binds group cards with the group name, clipped to two lines with an ellipsis, and the group
 * image, which falls back to a default through loadImageOrDefault.
 */
package com.selbelia.hrplus.circle.adapter

import com.google.android.material.shape.ShapeAppearanceModel
import com.selbelia.hrplus.circle.bean.GroupBean
import com.selbelia.hrplus.circle.databinding.CircleItemMyGroupBinding
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.image.loadImageOrDefault
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.setMaxLinesWithEllipsize

class MyGroupAdapter : BaseAdapter<CircleItemMyGroupBinding, GroupBean>() {
    override fun convert(
        binding: CircleItemMyGroupBinding,
        item: GroupBean,
        position: Int
    ) {
        binding.tvGroupName.text = item.groupName
        binding.tvGroupName.setMaxLinesWithEllipsize(2)
        binding.ivGroupImg.loadImageOrDefault(item.groupImage)
    }

    override fun initialize(helper: CircleItemMyGroupBinding) {
        super.initialize(helper)
        // The 23dp corner shape is set once per created holder in initialize, not on every bind.
        helper.ivGroupImg.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(dpToPxFloat(23))
    }
}
