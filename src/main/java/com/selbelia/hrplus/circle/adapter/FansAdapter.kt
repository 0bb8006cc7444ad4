/*
 * Binds rows of a follow list: name, avatar, organisation path and a follow button. The button's
 * label, width and colours depend on followMode and the item's followStatus. Callers set
 * followMode and currentUserId on the adapter. Because every convert reads both values, a change
 * shows only after the rows are bound again.
 */
package com.selbelia.hrplus.circle.adapter

import com.blankj.utilcode.util.ColorUtils
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.circle.R
import com.selbelia.hrplus.circle.bean.FollowBean
import com.selbelia.hrplus.circle.databinding.CircleItemFansBinding
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setTopMargin
import com.selbelia.hrplus.utils.ext.setVisible

class FansAdapter : BaseAdapter<CircleItemFansBinding, FollowBean>() {
    /**
     * When true, rows show getToShowName with followed/follow labels. When false, they show
     * getShowName with follow-each-other/follow-back labels.
     */
    @JvmField
    var followMode = false

    /**
     * Starts empty, so the button stays hidden until this is set, unless the logged-in user's id
     * is also empty.
     */
    @JvmField
    var currentUserId: String

    init {
        addChildClickViewIds(R.id.tv_follow, R.id.iv_head)
        this.currentUserId = ""
    }

    fun setFollowMode(isFollow: Boolean) {
        this.followMode = isFollow
    }

    fun setCurrentUserId(userId: String) {
        this.currentUserId = userId
    }

    override fun convert(binding: CircleItemFansBinding, item: FollowBean, position: Int) {
        val resToString: String
        // The first row gets no top gap; every later row is spaced 20dp from the one above.
        binding.root.setTopMargin(if (position == 0) 0 else dpToPx(20))
        binding.tvName.text = if (this.followMode) item.getToShowName() else item.getShowName()
        binding.ivHead.load(item.curImage, binding.tvName.text.toString(), item.firstNameColor)
        binding.tvPosition.text = item.orgPathName
        val userInfoSync = LoginService.getUserInfoSync()
        // If user info is unavailable, the right side is null and never equals this non-null
        // String, so the button is hidden.
        if (this.currentUserId == userInfoSync?.userId) {
            binding.tvFollow.setVisible()
        } else {
            binding.tvFollow.setGone()
        }
        // In follow mode the button is 61dp wide, otherwise 77dp.
        if (this.followMode) {
            // followStatus is compared with Boolean.TRUE, so a null status is treated as not
            // followed.
            resToString = resToString(
                if (java.lang.Boolean.TRUE == item.followStatus) com.selbelia.resource.R.string.followed else com.selbelia.resource.R.string.follow
            )
            binding.tvFollow.width = dpToPx(61)
        } else {
            resToString = resToString(
                if (java.lang.Boolean.TRUE == item.followStatus) com.selbelia.resource.R.string.follow_each_other else com.selbelia.resource.R.string.follow_back
            )
            binding.tvFollow.width = dpToPx(77)
        }
        binding.tvFollow.text = resToString
        // Text colour and solid background both switch on the same status, so a followed row and
        // an unfollowed row always differ in both.
        binding.tvFollow.setTextColor(
            ColorUtils.getColor(
                if (java.lang.Boolean.TRUE == item.followStatus) android.R.color.white else com.selbelia.resource.R.color.c_006CFE
            )
        )
        binding.tvFollow.background = DrawableCreator.Builder()
            .setSolidColor(ColorUtils.getColor(if (java.lang.Boolean.TRUE == item.followStatus) com.selbelia.resource.R.color.c_C5C5C5 else com.selbelia.resource.R.color.c_CCE1FF))
            .setCornersRadius(dpToPxFloat(13))
            .build()
    }
}
