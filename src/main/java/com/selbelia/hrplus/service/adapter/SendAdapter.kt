/*
 * Binds a message the user sent, with optional time and day headers and a failure marker. Tapping
 * the marker hands the item to the retry listener set through setOnRetryListener.
 */
package com.selbelia.hrplus.service.adapter

import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.message.databinding.MessageItemSendBinding
import com.selbelia.hrplus.service.bean.SendMsgBean
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisibilityByFlag

class SendAdapter : BaseAdapter<MessageItemSendBinding, SendMsgBean>() {
    private var retryListener: ((SendMsgBean) -> Unit)? = null

    override fun convert(binding: MessageItemSendBinding, item: SendMsgBean, position: Int) {
        binding.tvContent.text = item.content
        binding.vgTime.tvTime.setVisibilityByFlag(item.showTime.isNullOrEmpty().not())
        binding.vgTime.tvTime.text = item.showTime
        binding.vgTime.llDay.setVisibilityByFlag(item.showDay.isNullOrEmpty().not())
        binding.vgTime.tvTimeDay.text = item.showDay
        binding.tvFailed.setVisibilityByFlag(item.sendFailed)
        binding.tvFailed.onThrottledClick {
            // With no listener registered the tap is ignored. Otherwise the marker is hidden and
            // sendFailed is cleared before the listener runs, so the row stops showing failure
            // while the retry is in progress.
            retryListener?.let {
                binding.tvFailed.setGone()
                item.sendFailed = false
                it.invoke(item)
            }
        }
    }

    fun setOnRetryListener(l: (SendMsgBean) -> Unit) {
        retryListener = l
    }
}
