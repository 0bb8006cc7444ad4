/*
 * Binds a received reply bubble: formatted content, optional time and day headers, and a
 * like/unlike pair. The like state is three-way: null means no vote yet, true means liked and
 * false means disliked. Each state selects and tints the matching button. A vote is passed to the
 * listener registered through setOnLikeListener.
 */
package com.selbelia.hrplus.service.adapter

import com.selbelia.hrplus.common.R.color.common_main
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.common.widget.MyLinkMovementMethod
import com.selbelia.hrplus.message.databinding.MessageItemReplyBinding
import com.selbelia.hrplus.service.ChatHelper
import com.selbelia.hrplus.service.bean.ReplyMsgBean
import com.selbelia.hrplus.utils.ext.colorRes
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setVisibilityByFlag
import com.selbelia.hrplus.utils.ext.tintImage
import com.selbelia.resource.R.color.c_A8A8A8

class ReplyAdapter : BaseAdapter<MessageItemReplyBinding, ReplyMsgBean>() {
    private var likeListener: ((Boolean, ReplyMsgBean) -> Unit)? = null

    override fun convert(binding: MessageItemReplyBinding, item: ReplyMsgBean, position: Int) {
        // ChatHelper.formatContent produces the displayed text. initialize binds
        // MyLinkMovementMethod once per binding so that links in it respond to taps.
        binding.tvContent.text = ChatHelper.formatContent(item.content)
        binding.vgTime.tvTime.setVisibilityByFlag(item.showTime.isNullOrEmpty().not())
        binding.vgTime.tvTime.text = item.showTime
        binding.vgTime.llDay.setVisibilityByFlag(item.showDay.isNullOrEmpty().not())
        binding.vgTime.tvTimeDay.text = item.showDay

        binding.gLike.setVisibilityByFlag(item.canLike)
        binding.llLike.isSelected = item.isLike == true
        // The chosen option is tinted with common_main, and the other option and the unvoted state
        // use the grey c_A8A8A8.
        binding.ivLike.tintImage(if (item.isLike == true) common_main.colorRes else c_A8A8A8.colorRes)
        binding.llUnlike.isSelected = item.isLike == false
        binding.ivUnlike.tintImage(if (item.isLike == false) common_main.colorRes else c_A8A8A8.colorRes)

        // Clicks count only while isLike is null, so a vote can be cast once. The adapter itself
        // never changes isLike or redraws the item.
        binding.llLike.onThrottledClick { if (item.isLike == null) likeListener?.invoke(true, item) }
        binding.llUnlike.onThrottledClick { if (item.isLike == null) likeListener?.invoke(false, item) }
    }

    override fun initialize(helper: MessageItemReplyBinding) {
        super.initialize(helper)
        MyLinkMovementMethod.bind(helper.tvContent)
    }

    fun setOnLikeListener(l: (Boolean, ReplyMsgBean) -> Unit) {
        likeListener = l
    }
}
