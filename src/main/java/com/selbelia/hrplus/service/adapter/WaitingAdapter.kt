/*
 * Shows the waiting placeholder row. convert sets nothing, so the row appears exactly as its
 * layout inflates.
 */
package com.selbelia.hrplus.service.adapter

import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.message.databinding.MessageItemWaitingBinding
import com.selbelia.hrplus.service.bean.LoadingMsg

class WaitingAdapter : BaseAdapter<MessageItemWaitingBinding, LoadingMsg>() {

    override fun convert(binding: MessageItemWaitingBinding, item: LoadingMsg, position: Int) {
    }
}
