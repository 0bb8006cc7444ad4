package com.selbelia.hrplus.home.todo.adapter

import com.blankj.utilcode.util.TimeUtils
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.home.databinding.ItemTodoBinding
import com.selbelia.hrplus.home.todo.bean.TodoBean

class TodoAdapter : BaseAdapter<ItemTodoBinding, TodoBean>() {
    override fun convert(binding: ItemTodoBinding, item: TodoBean, position: Int) {
        binding.tvContent.text = item.titleName
        binding.tvSys.text = item.appName
        binding.tvName.text = item.initiatorName
        // createTime is parsed with TimeUtils' default pattern and reformatted to keep only the
        // date part, yyyy-MM-dd.
        try {
            binding.tvTime.text = TimeUtils.millis2String(
                TimeUtils.string2Millis(item.createTime), "yyyy-MM-dd"
            )
        } catch (e: Exception) {
            // If the conversion throws, the raw createTime string is shown unchanged.
            binding.tvTime.text = item.createTime
        }
    }
}
