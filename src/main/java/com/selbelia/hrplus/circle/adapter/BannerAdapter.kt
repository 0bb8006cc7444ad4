package com.selbelia.hrplus.circle.adapter

import com.google.android.material.shape.ShapeAppearanceModel
import com.selbelia.hrplus.circle.MomentsConst
import com.selbelia.hrplus.circle.bean.CarouselBean
import com.selbelia.hrplus.circle.databinding.CircleItemBannerBinding
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.image.loadImageOrDefault
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getScreenWidth
import com.selbelia.hrplus.utils.ext.setLayoutHeight
import com.selbelia.hrplus.utils.ext.onThrottledClick

class BannerAdapter : BaseAdapter<CircleItemBannerBinding, CarouselBean>() {
    override fun initialize(helper: CircleItemBannerBinding) {
        super.initialize(helper)

        // The height and corner shape depend only on the screen, so they are set once per holder,
        // not on every bind. For example, 1080px wide at 3x density: (1080 − 72) / 350 × 68 =
        // 195.84, truncated to 195px.
        helper.iv.apply {
            // Keep the banner at a 350:68 ratio of the width left after the 12dp side margins
            setLayoutHeight((((getScreenWidth() - dpToPx(12 + 12)).toFloat() / 350f) * 68).toInt())
            shapeAppearanceModel = ShapeAppearanceModel()
                .withCornerSize(dpToPxFloat(8))
        }
    }

    override fun convert(
        binding: CircleItemBannerBinding,
        item: CarouselBean,
        position: Int
    ) {
        binding.iv.loadImageOrDefault(item.pictureUrlM)
        binding.iv.onThrottledClick {
            // The click is recorded before navigating away.
            StatisticUtil.trackEvent(
                MomentsConst.Event.momentsClick,
                mapOf(MomentsConst.Event.clickNameKey to MomentsConst.Event.suggestBanner)
            )
            RouterUtils.go(item.targetUrlM)
        }
    }

}
