/*
 * Binds group cards with name, image, description, join button, member count and up to three
 * member avatars. The full convert sets the static text, then calls the payload convert with
 * "group". This way a full bind and a partial refresh carrying "group" draw the join state, count
 * and avatars with the same code. Button taps go to the callback given to onJoinClick.
 */
package com.selbelia.hrplus.circle.adapter

import android.graphics.Color
import com.blankj.utilcode.util.Utils
import com.google.android.material.shape.ShapeAppearanceModel
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.circle.R
import com.selbelia.hrplus.circle.bean.GroupBean
import com.selbelia.hrplus.circle.databinding.CircleItemGroupListBinding
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.image.loadImageOrDefault
import com.selbelia.hrplus.utils.ext.booleanOrDefault
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisible

class GroupListAdapter : BaseAdapter<CircleItemGroupListBinding, GroupBean>() {

    /**
     * Stays null until onJoinClick is called, so earlier button taps do nothing.
     */
    private var onItemClick: ((GroupBean) -> Unit)? = null

    override fun initialize(helper: CircleItemGroupListBinding) {
        super.initialize(helper)
        helper.ivImg.apply {
            shapeAppearanceModel =
                ShapeAppearanceModel().withCornerSize(dpToPxFloat(4))
        }
    }

    override fun convert(binding: CircleItemGroupListBinding, item: GroupBean, position: Int) {
        // This runs before the name, image and description are set. The order is harmless because
        // the payload branch touches only the button, count and avatar views.
        convert(binding, item, position, mutableListOf("group"))
        binding.tvName.text = item.groupName
        binding.ivImg.loadImageOrDefault(item.groupImage)
        binding.tvInfo.text = item.groupDesc
        // Set on every bind so a tap passes this row's item, even on a recycled holder.
        binding.tvBtn.onThrottledClick {
            onItemClick?.invoke(item)
        }
    }

    override fun convert(
        binding: CircleItemGroupListBinding,
        item: GroupBean,
        position: Int,
        payloads: MutableList<out Any>
    ) {
        super.convert(binding, item, position, payloads)
        // A refresh with any other payload skips this block and leaves join state, count and
        // avatars as they were.
        if (payloads.contains("group")) {
            if (item.joinStatus.booleanOrDefault()) {
                binding.tvBtn.text = resToString(com.selbelia.resource.R.string.joined)
                // isSelected follows the joined state, so any state-based drawable or colour on
                // the button changes with it.
                binding.tvBtn.isSelected = true
            } else {
                binding.tvBtn.text = resToString(com.selbelia.resource.R.string.join)
                binding.tvBtn.isSelected = false
            }

            binding.tvCount.text = Utils.getApp().getString(
                com.selbelia.resource.R.string.joined_count,
                item.usersTotal
            )

            // The first avatar slot is never hidden. Without a first user it is cleared and given
            // a default image, while slots two and three are hidden instead.
            val user = item.userVOList?.getOrNull(0)
            if (user != null) {
                binding.hvHead1.background = DrawableCreator.Builder()
                    .setSolidColor(Color.WHITE)
                    .setCornersRadius(dpToPxFloat(20))
                    .build()
                binding.hvHead1.load(user.curImage, user.userName, user.firstNameColor)
            } else {
                binding.hvHead1.clear()
                binding.hvHead1.setBackgroundResource(R.mipmap.circle_head_default)
            }
            // getOrNull avoids index errors on short lists. For example, with two users slots one
            // and two show and slot three is hidden; a null list hides slots two and three. The
            // elvis branch runs only when no user exists, because also returns its non-null
            // receiver.
            item.userVOList?.getOrNull(1)?.also {
                binding.hvHead2.setVisible()
                binding.hvHead2.load(it.curImage, it.userName, it.firstNameColor)
            } ?: binding.hvHead2.setGone()

            item.userVOList?.getOrNull(2)?.also {
                binding.hvHead3.setVisible()
                binding.hvHead3.load(it.curImage, it.userName, it.firstNameColor)
            } ?: binding.hvHead3.setGone()
        }
    }

    /**
     * Replaces any earlier callback, so only the latest listener receives taps.
     */
    fun onJoinClick(l: (GroupBean) -> Unit) {
        onItemClick = l
    }

}
