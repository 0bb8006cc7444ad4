/*
 * Binds one message row in a feed. Each optional field (day header, time, title, image, content)
 * hides its view when null or empty and shows its text otherwise. Every row uses the avatar url
 * passed in at construction.
 */
package com.selbelia.hrplus.message.adapter

import android.util.Size
import com.google.android.material.shape.ShapeAppearanceModel
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.image.loadImageOrDefault
import com.selbelia.hrplus.message.bean.MsgBean
import com.selbelia.hrplus.message.databinding.MessageItemMsgBinding
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getScreenWidth
import com.selbelia.hrplus.utils.ext.gone
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.visible

class MessageAdapter(private val url: String) : BaseAdapter<MessageItemMsgBinding, MsgBean>() {

  override fun initialize(helper: MessageItemMsgBinding) {
    super.initialize(helper)
    helper.ivImg.shapeAppearanceModel =
      ShapeAppearanceModel().withCornerSize(dpToPxFloat(6))
  }

  override fun convert(binding: MessageItemMsgBinding, item: MsgBean, position: Int) {
    if (item.timeDay.isNullOrEmpty()) {
      binding.gTimeDay.gone()
    } else {
      binding.gTimeDay.visible()
      binding.tvTimeDay.text = item.timeDay
    }
    if (item.time.isNullOrEmpty()) {
      binding.tvTime.gone()
    } else {
      binding.tvTime.visible()
      binding.tvTime.text = item.time
    }
    binding.ivHead.loadImageOrDefault(url = url)
    if (item.title.isNullOrEmpty()) {
      binding.tvTitle.gone()
    } else {
      binding.tvTitle.visible()
      binding.tvTitle.text = item.title
    }
    if (item.img.isNullOrEmpty()) {
      binding.ivImg.gone()
    } else {
      binding.ivImg.visible()
      // Square image sized to the screen width minus 102dp. For example, a 1080px-wide screen at
      // 3x density gives 1080 − 306 = 774, so Size(774, 774).
      val screenWidth = getScreenWidth() - dpToPx(102)
      binding.ivImg.loadImageOrDefault(url = item.img, size = Size(screenWidth, screenWidth))
    }
    if (item.content.isNullOrEmpty()) {
      binding.tvContent.gone()
    } else {
      binding.tvContent.visible()
      binding.tvContent.text = item.content
    }
    // The button is hidden only when uri is empty and groupType is not "5". A "5" row shows it
    // even without a uri. Its label is uriContent, or the see_details string when uriContent is
    // empty.
    if (item.uri.isNullOrEmpty() && item.groupType != "5") {
      binding.tvBtn.gone()
    } else {
      binding.tvBtn.visible()
      binding.tvBtn.text = if (item.uriContent.isNullOrEmpty()) com.selbelia.resource.R.string.see_details.resToString() else item.uriContent
    }
  }

}
