/*
 * Lists apps that match a search keyword: it colors each match in the name, loads the icon with a
 * fallback image, and reports a tap before opening the app. setKeyword redraws nothing, so only
 * rows bound after the call use the new keyword.
 */
package com.selbelia.hrplus.home.search.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.blankj.utilcode.util.ColorUtils
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.home.databinding.HomeItemSearchApps1Binding
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.image.loadImageOrDefault
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.resource.R
import com.selbelia.space.easywork.module.homePage.utils.AppBeanUtils
import com.selbelia.space.easywork.module.homePage.utils.ReportUtils

class SearchAppsAdapter1 : BaseAdapter<HomeItemSearchApps1Binding, AppBean>() {
    private var keyword = ""

    override fun convert(
        binding: HomeItemSearchApps1Binding,
        item: AppBean,
        position: Int
    ) {
        val spannableString = SpannableStringBuilder(item.name)
        // Highlight every case-insensitive occurrence of the keyword
        val list = Regex(Regex.escape(keyword), RegexOption.IGNORE_CASE)
            .findAll(spannableString.toString())
        // Regex.escape makes characters such as "." match literally. A match range is inclusive,
        // while setSpan's end is exclusive, hence last + 1. For example, "Leave Apply" with
        // keyword "ap" matches 6..7, so offsets 6 to 8 are colored, covering "Ap".
        list.forEach {
            spannableString.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.c_0068FE)),
                it.range.first,
                it.range.last + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvTitle.text = spannableString
        binding.ivImg.loadImageOrDefault(
            item.appIcon,
            null,
            com.selbelia.hrplus.home.R.mipmap.homepage_ic_visitor
        )
        // The tap is reported first and the app opened second, so the report runs even if opening
        // leaves this screen.
        binding.root.onThrottledClick {
            ReportUtils.reportAppClick(item, 2);
            AppBeanUtils.openApp(item)
        }
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }
}
