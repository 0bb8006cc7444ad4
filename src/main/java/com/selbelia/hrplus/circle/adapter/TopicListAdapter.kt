/*
 * Shows each topic string between hash marks, so "work" renders as "#work#".
 */
package com.selbelia.hrplus.circle.adapter

import com.selbelia.hrplus.circle.databinding.CircleItemTopicListBinding
import com.selbelia.hrplus.common.base.BaseAdapter

class TopicListAdapter : BaseAdapter<CircleItemTopicListBinding, String>() {
    override fun convert(binding: CircleItemTopicListBinding, item: String, position: Int) {
        binding.tv.text = "#${item}#"
    }
}
