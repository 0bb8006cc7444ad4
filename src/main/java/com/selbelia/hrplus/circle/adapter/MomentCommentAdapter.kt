/*
 * Binds one comment or reply row: avatar, author name, reply prefix with content, formatted time
 * and an optional delete action. Each bind rebuilds the name and content spans and re-attaches
 * every click listener, because a recycled row may still hold the previous item's state. The user
 * id from ContentUtils.getUserInfo() is compared with the author and with the replied-to user to
 * append the "me" label. Delete clicks go to the callback stored by setOnDeleteClickListener.
 */
package com.selbelia.hrplus.circle.adapter

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.text.buildSpannedString
import com.blankj.utilcode.util.TimeUtils
import com.selbelia.hrplus.circle.bean.CommentBean
import com.selbelia.hrplus.circle.bean.MomentsUserBean
import com.selbelia.hrplus.circle.databinding.CircleItemCommentBinding
import com.selbelia.hrplus.circle.utils.ContentUtils
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.utils.ext.booleanOrDefault
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisible

/**
 * 评论/回复条目
 */
class MomentCommentAdapter(private val isRepost: Boolean = false) :
    BaseAdapter<CircleItemCommentBinding, CommentBean>() {
    /**
     * Stays null until setOnDeleteClickListener is called; until then delete clicks do nothing.
     */
    private var onDeleteClick: ((CommentBean) -> Unit)? = null

    override fun convert(binding: CircleItemCommentBinding, item: CommentBean, position: Int) {
        binding.ivHead.load(item.curImage, item.userName, item.firstNameColor)
        binding.tvContent.onThrottledClick {
            getOnItemClick()?.invoke(item)
        }
        // Kotlin evaluates setSpan's arguments left to right, so start is read before append runs
        // and the end is the length after it; the gray span covers only the appended "me" text.
        binding.tvName.text = buildSpannedString {
            append(item.showName.toString())
            if (item.userId == ContentUtils.getUserInfo()?.userId) {
                val start = this.length
                setSpan(
                    ForegroundColorSpan(getColorRes(com.selbelia.hrplus.common.R.color.common_black_40)),
                    start,
                    append(resToString(com.selbelia.resource.R.string.me)).length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        // When the comment replies to someone, a gray prefix is built from the reply string, the
        // parent's name, "me" if the parent is the current user, and ": "; the content follows
        // unstyled.
        buildSpannedString {
            if (!item.parCommentUserId.isNullOrEmpty()) {
                val start = this.length
                setSpan(
                    ForegroundColorSpan(getColorRes(com.selbelia.hrplus.common.R.color.common_black_40)),
                    start,
                    append(resToString(com.selbelia.resource.R.string.reply) + item.parCommentUserName).apply {
                        // This appends into the same builder before .length is read, so the span's
                        // end also covers the "me" suffix and the colon.
                        if (item.parCommentUserId == ContentUtils.getUserInfo()?.userId) {
                            append(resToString(com.selbelia.resource.R.string.me))
                        }
                        append(": ")
                    }.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            item.content?.let { append(it) }
        }.also {
            ContentUtils.setText(binding.tvContent, it)
        }
        // The raw createTime string is shown if parsing or formatting throws.
        try {
            binding.tvTime.text = TimeUtils.millis2String(TimeUtils.string2Millis(item.createTime), "MM.dd HH:mm")
        } catch (e: Exception) {
            binding.tvTime.text = item.createTime
        }
        // Delete is never offered in repost mode, even when the bean is marked deletable.
        if (item.deletable.booleanOrDefault() && !isRepost) {
            binding.tvDelete.setVisible()
            binding.tvDelete.onThrottledClick {
                onDeleteClick?.invoke(item)
            }
        } else {
            binding.tvDelete.setGone()
        }
        // The avatar opens the author through ContentUtils.clickAt with the id and name.
        binding.ivHead.onThrottledClick {
            ContentUtils.clickAt(MomentsUserBean(item.userId, item.userName))
        }
    }

    fun setOnDeleteClickListener(l: (CommentBean) -> Unit) {
        onDeleteClick = l
    }
}
