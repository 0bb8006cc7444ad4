/*
 * Binds one row per message group: avatar, group name, and a time and preview text taken from the
 * first entry of messageFlowList, plus an unread badge. The row's actions forward the bound item
 * to lambdas registered through the two setters: the mark-read button, the delete button, and
 * dismissing the dragged badge. The lambdas are read when an event fires, so registering them
 * after rows are bound still takes effect.
 */
package com.selbelia.hrplus.message.adapter

import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.shape.ShapeAppearanceModel
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.common.widget.QQBezierView
import com.selbelia.hrplus.image.loadImageOrDefault
import com.selbelia.hrplus.message.bean.AccountMsgBean
import com.selbelia.hrplus.message.databinding.MessageItemMsgAccountBinding
import com.selbelia.hrplus.utils.FormatUtils
import com.selbelia.hrplus.utils.LanguageConfig
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.gone
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.visible

class MessageAccountAdapter : BaseAdapter<MessageItemMsgAccountBinding, AccountMsgBean>() {
  private var markReadListener: ((AccountMsgBean) -> Unit)? = null
  private var deleteListener: ((AccountMsgBean) -> Unit)? = null

  /**
   * Sets styling that never changes per item: 22dp corner radius on the avatar and the red badge
   * colour.
   */
  override fun initialize(helper: MessageItemMsgAccountBinding) {
    super.initialize(helper)
    helper.ivImg.shapeAppearanceModel =
      ShapeAppearanceModel().withCornerSize(dpToPxFloat(22))
    helper.tvCount.setColor(getColorRes(R.color.common_red1))
  }

  override fun convert(binding: MessageItemMsgAccountBinding, item: AccountMsgBean, position: Int) {
    binding.ivImg.loadImageOrDefault(item.img, null)
    binding.tvTitle.text = item.groupTypeName
    // Parses and formats createTime of the first flow entry. If that throws, the raw createTime
    // string is shown instead, or an empty string when it is absent.
    LanguageConfig.bindText(binding.tvTime) {
      try {
        FormatUtils.formatTime(TimeUtils.string2Millis(item.messageFlowList?.firstOrNull()?.createTime))
      } catch (e: Exception) {
        item.messageFlowList?.firstOrNull()?.createTime.orEmpty()
      }
    }
    // Latest message's title, falling back to its content
    var content =
      item.messageFlowList?.firstOrNull()?.title
    if (content.isNullOrEmpty()) {
      content = item.messageFlowList?.firstOrNull()?.content
    }
    if (content.isNullOrEmpty()) {
      binding.tvContent.gone()
    } else {
      binding.tvContent.visible()
      binding.tvContent.text = content
    }
    // A null unreadCount counts as zero. The badge and mark-read button appear only for a positive
    // count, and the root tag then gets 144dp in pixels instead of 72dp.
    if ((item.unreadCount ?: 0) > 0) {
      binding.tvCount.visible()
      binding.tvMarkRead.visible()
      binding.root.tag = dpToPx(144)
      binding.tvCount.destroyDrawingCache()
      binding.tvCount.text = item.unreadCount.toString()
    } else {
      binding.tvCount.gone()
      binding.tvMarkRead.gone()
      binding.root.tag = dpToPx(72)
    }
    // Click handlers are rebound on every convert, so each one captures the item currently bound
    // to this row rather than an earlier one.
    binding.tvMarkRead.onThrottledClick {
      markReadListener?.invoke(item)
    }
    binding.tvDelete.onThrottledClick {
      deleteListener?.invoke(item)
    }
    binding.tvCount.setOnDragListener(object : QQBezierView.onDragStatusListener {
      override fun onRestore() {
      }

      // Dragging the badge away marks the group read through the same listener as the mark-read
      // button. The other drag states do nothing.
      override fun onDismiss() {
        markReadListener?.invoke(item)
      }

      override fun onDrag() {
      }

      override fun onMove() {
      }
    })
  }

  fun setOnDeleteListener(block: (AccountMsgBean) -> Unit) {
    deleteListener = block
  }

  fun setOnMarkReadListener(block: (AccountMsgBean) -> Unit) {
    markReadListener = block
  }
}
