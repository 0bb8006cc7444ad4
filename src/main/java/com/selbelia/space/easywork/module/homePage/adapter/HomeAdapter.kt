/*
 * Feeds the home page's grouped app list. Each row shows a group title above a four-column grid,
 * and the grid gets its own nested adapter whose taps go to AppItemClickListener.
 */
package com.selbelia.space.easywork.module.homePage.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selbelia.hrplus.home.R
import com.selbelia.hrplus.home.databinding.HomeItemGridAppBinding
import com.selbelia.hrplus.home.databinding.HomeItemItembodyBinding
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.image.ImageManager

/**
 * 首页应用列表：每个分组一项（标题 + 四列应用网格），点击应用由 [AppItemClickListener] 打开。
 * The list positions match the category tabs of the home page, one tab per group.
 */
class HomeAdapter : BaseQuickAdapter<AppBean, BaseViewHolder>(R.layout.home_item_itembody) {

    override fun convert(holder: BaseViewHolder, item: AppBean) {
        val binding = HomeItemItembodyBinding.bind(holder.itemView)
        binding.tvTitle.text = item.name
        // Rows are recycled, so the nested grid adapter and layout manager are made only once per
        // row view and kept for later binds.
        if (binding.rvGrid.adapter == null) {
            binding.rvGrid.layoutManager = GridLayoutManager(context, 4)
            binding.rvGrid.adapter = GridAdapter().apply { setOnItemClickListener(AppItemClickListener()) }
        }
        (binding.rvGrid.adapter as GridAdapter).setList(item.apps)
    }

    /** 分组内的应用 */
    class GridAdapter : BaseQuickAdapter<AppBean, BaseViewHolder>(R.layout.home_item_grid_app) {
        override fun convert(holder: BaseViewHolder, item: AppBean) {
            val binding = HomeItemGridAppBinding.bind(holder.itemView)
            binding.tvName.text = item.name
            // Each grid cell shows the app's name and its icon, which ImageManager loads.
            ImageManager.loadImage(binding.ivImage, item.appIcon)
        }
    }
}
