/*
 * Binds each like entry to a row with the liker's avatar, built from the image, name and name
 * color, and the shown name; row taps are throttled and routed to ContentUtils.clickAt.
 */
package com.selbelia.hrplus.circle.adapter

import com.selbelia.hrplus.circle.bean.MomentsLikeBean
import com.selbelia.hrplus.circle.bean.MomentsUserBean
import com.selbelia.hrplus.circle.databinding.CircleItemLikeBinding
import com.selbelia.hrplus.circle.utils.ContentUtils
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.utils.ext.onThrottledClick

class LikeItemAdapter : BaseAdapter<CircleItemLikeBinding, MomentsLikeBean>() {

    override fun convert(binding: CircleItemLikeBinding, item: MomentsLikeBean, position: Int) {
        binding.run {
            ivHead.load(item.curImage, item.userName, item.firstNameColor)

            // The label uses showName, while the avatar and the tap payload use userName.
            tvName.text = item.showName

            // Tapping the row passes a MomentsUserBean built from this like's user fields to
            // ContentUtils.clickAt.
            binding.root.onThrottledClick {
                ContentUtils.clickAt(MomentsUserBean(item.userId, item.userName, item.curImage, item.firstName, item.firstNameColor))
            }
        }
    }

}
