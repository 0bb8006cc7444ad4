/*
 * Binds topic rows: the name, a statistics line built from pv and postCount, and a tag shown only
 * for rewarded topics.
 */
package com.selbelia.hrplus.circle.adapter

import com.blankj.utilcode.util.StringUtils
import com.selbelia.hrplus.circle.bean.TopicBean
import com.selbelia.hrplus.circle.databinding.CircleItemTopicBinding
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.utils.ext.setVisibilityByFlag

class TopicSquareAdapter : BaseAdapter<CircleItemTopicBinding, TopicBean>() {
    override fun convert(
        binding: CircleItemTopicBinding,
        item: TopicBean,
        position: Int
    ) {
        binding.tvName.text = item.name
        binding.tvStatis.text =
            StringUtils.getString(
                com.selbelia.resource.R.string.read_dynamic_count,
                item.pv.toString(),
                item.postCount.toString()
            )
        // Any reward other than "1", including null, passes false.
        binding.tvTopicTag.setVisibilityByFlag(item.reward == "1")
    }
}
