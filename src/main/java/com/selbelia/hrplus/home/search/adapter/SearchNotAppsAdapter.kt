/*
 * Lists recommended apps as a ranked list. Each row shows a 1-based order number, puts the first
 * five rows in the selected state, shows a "new" tag only when newAppFlag is true, and reports
 * then opens the app on tap.
 */
package com.selbelia.hrplus.home.search.adapter

import android.view.View
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.home.databinding.HomeItemSearchHotAppsBinding
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.space.easywork.module.homePage.utils.AppBeanUtils
import com.selbelia.space.easywork.module.homePage.utils.ReportUtils

class SearchNotAppsAdapter : BaseAdapter<HomeItemSearchHotAppsBinding, AppBean>() {
    override fun convert(
        binding: HomeItemSearchHotAppsBinding,
        item: AppBean,
        position: Int
    ) {
        binding.tvTitle.text = item.name
        binding.tvOrder.text = "${position + 1}"
        // Positions 0 to 4, shown as 1 to 5, are selected; row 6 onward is not.
        binding.tvOrder.isSelected = position < 5
        // A null newAppFlag hides the tag, the same as false.
        binding.tvNew.visibility = if (item.newAppFlag == true) View.VISIBLE else View.GONE
        binding.root.onThrottledClick {
            ReportUtils.reportAppClick(item, 1);
            AppBeanUtils.openApp(item)
        }
    }
}
