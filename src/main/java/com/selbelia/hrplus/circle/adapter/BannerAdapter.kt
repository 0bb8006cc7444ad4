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
import com.selbelia.hrplus.utils.ext.getScreenHeight
import com.selbelia.hrplus.utils.ext.setLayoutHeight
import com.selbelia.hrplus.utils.ext.onThrottledClick

class BannerAdapter : BaseAdapter<CircleItemBannerBinding, CarouselBean>() {
    override fun initialize(helper: CircleItemBannerBinding) {
        super.initialize(helper)

        // The height and corner shape depend only on the screen, so they are set once per holder,
        // not on every bind. The height is taken from the screen height: for example, 2340px high
        // at 3x density: (2340 − 72) / 350 × 68 = 440.64, truncated to 440px.
        helper.iv.apply {
            // 350:68 of the screen height less 12dp twice
            setLayoutHeight((((getScreenHeight() - dpToPx(12 + 12)).toFloat() / 350f) * 68).toInt())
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
