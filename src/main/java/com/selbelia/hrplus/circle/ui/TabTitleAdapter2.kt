/*
 * Supplies MagicIndicator's CommonNavigator with one colour-transition title per string in titles
 * and a line indicator in the main colour. Each title reports content bounds as a slot dpToPx(20)
 * wide, centred on its widest text line. Clicking a title moves the activity's view pager to that
 * title's index.
 */
package com.selbelia.hrplus.circle.ui

import android.content.Context
import android.graphics.Rect
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setPaddingLeft
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 动态详情页的TabLayout Adapter
 */
class TabTitleAdapter2(private val titles: Array<String>, private val activity: MomentDetailActivity) :CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = 1
        indicator.setColors(getColorRes(R.color.common_main))

        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val pagerTitleView = object :ColorTransitionPagerTitleView(context){
            //设置指示器的宽度
            private val indicatorWidth = dpToPx(20)
            // Left is left + contentWidth/2 − indicatorWidth/2 + paddingLeft. For example, with
            // left 100, text 60px wide, dpToPx(20) giving 40 and padding 0, this gives 110.
            // getContentRight then gives 150, a 40px slot centred at 130.
            override fun getContentLeft(): Int {
                val contentWidth = getContentWidth()
                return left + contentWidth / 2 - indicatorWidth / 2+paddingLeft
            }

            override fun getContentRight(): Int {
                    val contentWidth = getContentWidth()
                    return left + contentWidth / 2 + indicatorWidth / 2+paddingLeft
            }

            // Measures the pixel width of the longest line, chosen by character count. The strict
            // greater-than keeps the first of equal-length lines; text without a newline is
            // measured whole.
            fun getContentWidth(): Int {
                val bound = Rect()
                val text = if(this.text.toString().contains("\n")){//主要是两行以上的时候求最长的的
                    val split = this.text.toString().split("\\n".toRegex()).toTypedArray()
                    var txt=""
                    split.forEach {
                        if(it.length>txt.length){
                            txt=it
                        }
                    }
                    txt
                }else{
                    this.text.toString()
                }
                paint.getTextBounds(text, 0, text.length, bound)
                return bound.width()
            }
        }

        // Only the first tab gets extra left padding, which also shifts its reported bounds by the
        // same amount.
        if(index==0){
            pagerTitleView.setPaddingLeft(dpToPx(20))
        }

        pagerTitleView.setSelectedColor(getColorRes(R.color.common_main))
        pagerTitleView.setNormalColor(getColorRes(R.color.common_black_60))
        pagerTitleView.text=titles[index]
        pagerTitleView.setTextSize(14f)
        // A throttled click selects the matching page; it does nothing if the binding is null.
        pagerTitleView.onThrottledClick {
            activity.getBinding()?.vp?.currentItem=index
        }
        return pagerTitleView
    }
}
