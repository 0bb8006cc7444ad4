/*
 * Supplies titled tabs and a rounded line indicator to a common navigator; tapping a title
 * forwards its index to the shared FragmentContainerHelper, which handles the page change. The tab
 * count comes straight from titles, so that array alone decides how many tabs exist.
 */
package com.selbelia.hrplus.login.ui

import android.content.Context
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.onThrottledClick
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

internal class LoginIndicatorAdapter(private val helper: FragmentContainerHelper) :
    CommonNavigatorAdapter() {
    /**
     * Holds one title, so getTitleView only ever receives index 0.
     */
    val titles = arrayOf("域帐号")
    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        linePagerIndicator.roundRadius = dpToPxFloat(10)
        // Wrap-content mode sizes the line to the title, with ends rounded by 10 dp.
        linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        linePagerIndicator.setColors(
            getColorRes(com.selbelia.hrplus.common.R.color.common_main)
        )
        return linePagerIndicator
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val simplePagerTitleView = ColorTransitionPagerTitleView(context)
        // Selected and normal colours are both common_text, so the title never changes colour;
        // only the indicator line marks selection.
        simplePagerTitleView.selectedColor =
            getColorRes(com.selbelia.hrplus.common.R.color.common_text)
        simplePagerTitleView.normalColor =
            getColorRes(com.selbelia.hrplus.common.R.color.common_text)
        simplePagerTitleView.text = titles[index]
        // Throttled, so rapid repeat taps do not reselect the page again and again.
        simplePagerTitleView.onThrottledClick {
            helper.handlePageSelected(index)
        }
        return simplePagerTitleView
    }
}
