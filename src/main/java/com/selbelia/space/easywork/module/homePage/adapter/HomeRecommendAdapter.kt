/*
 * Binds the home page's frequent-app cells. The "add app" entry is recognised by its data and gets
 * a local icon instead of a loaded one.
 */
package com.selbelia.space.easywork.module.homePage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selbelia.hrplus.home.R
import com.selbelia.hrplus.home.databinding.HomepageItemRecommendviewBinding
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.image.ImageManager

/**
 * 首页常用应用：用户的常用应用，最后一项是"添加应用"（entryUrl /home/apps，没有 clientId），显示本地的加号图标。
 */
class HomeRecommendAdapter : BaseQuickAdapter<AppBean?, BaseViewHolder>(R.layout.homepage_item_recommendview) {

    override fun convert(holder: BaseViewHolder, item: AppBean?) {
        val binding = HomepageItemRecommendviewBinding.bind(holder.itemView)
        // The item may be null, and a null item leaves the name empty.
        binding.tvName.text = item?.name
        // The add entry must both lack a clientId and have the entryUrl /home/apps. A null item
        // fails the second check, so it goes to the image loader.
        if (item?.clientId == null && item?.entryUrl == "/home/apps") {
            binding.ivImage.setImageResource(R.mipmap.home_apps_add)
        } else {
            ImageManager.loadImage(binding.ivImage, item?.appIcon)
        }
    }
}
