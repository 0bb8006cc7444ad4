/*
 * A TabLayout that records the resource IDs of its indicator color, indicator drawable, text
 * colors and selected text color from XML. applySkin re-resolves those IDs through
 * SkinCompatResources, so the current skin's values are applied. The constructor reads the
 * attributes, recycles the array and calls applySkin once. applySkin, the SkinCompatSupportable
 * hook, is also the entry point for later skin changes. A background helper skins the background
 * the same way.
 */
package com.selbelia.hrplus.skin.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.tabs.TabLayout
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatBackgroundHelper
import skin.support.widget.SkinCompatHelper
import skin.support.widget.SkinCompatSupportable

@SuppressLint("RestrictedApi")
class MySkinMaterialTabLayout : TabLayout, SkinCompatSupportable {
    /**
     * Kotlin runs this initializer after the TabLayout super constructor and before the
     * constructor body, so the !! there finds it set.
     */
    private var mBackgroundTintHelper: SkinCompatBackgroundHelper? = SkinCompatBackgroundHelper(this)
    /**
     * Zero means the attribute was not set, and applySkin skips every ID that is zero.
     */
    var mTabIndicatorColorResId = 0
    var mTabIndicatorResId = 0
    var mTabTextColorsResId = 0
    var mTabSelectedTextColorResId = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mBackgroundTintHelper!!.loadFromAttributes(attrs, 0)
        val a = context.obtainStyledAttributes(attrs, R.styleable.TabLayout, defStyleAttr, 0)
        mTabIndicatorColorResId = a.getResourceId(R.styleable.TabLayout_tabIndicatorColor, 0)
        val tabTextAppearance =
            a.getResourceId(R.styleable.TabLayout_tabTextAppearance, R.style.TextAppearance_Design_Tab)
        mTabIndicatorResId = a.getResourceId(R.styleable.TabLayout_tabIndicator, 0)
        // The ID is read only when the attribute is present, so a missing one stays 0 and the
        // default text colors are left alone.
        if (a.hasValue(R.styleable.TabLayout_tabTextColor)) {
            mTabTextColorsResId = a.getResourceId(R.styleable.TabLayout_tabTextColor, 0)
        }
        if (a.hasValue(R.styleable.TabLayout_tabSelectedTextColor)) {
            mTabSelectedTextColorResId = a.getResourceId(R.styleable.TabLayout_tabSelectedTextColor, 0)
        }
        a.recycle()
        applySkin()
    }

    override fun applySkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper!!.applySkin()
        }
        // The checked ID replaces the stored one, so whatever checkResourceId returns, including
        // 0, is where later applySkin calls start.
        mTabIndicatorColorResId = SkinCompatHelper.checkResourceId(mTabIndicatorColorResId)
        if (mTabIndicatorColorResId != 0) {
            val color = SkinCompatResources.getColor(context, mTabIndicatorColorResId)
            setSelectedTabIndicatorColor(color)
        }
        mTabIndicatorResId = SkinCompatHelper.checkResourceId(mTabIndicatorResId)
        if (mTabIndicatorResId != 0) {
            val drawable = SkinCompatResources.getDrawable(context, mTabIndicatorResId)
            setSelectedTabIndicator(drawable)
        }
        mTabTextColorsResId = SkinCompatHelper.checkResourceId(mTabTextColorsResId)
        if (mTabTextColorsResId != 0) {
            val colorList = SkinCompatResources.getColorStateList(context, mTabTextColorsResId)
            setTabTextColors(colorList)
        }
        // This step comes after the text-color step, so the default color of any newly skinned
        // tabTextColors is paired with the skinned selected color. For example, a gray default and
        // a red selected color give a two-state list.
        mTabSelectedTextColorResId = SkinCompatHelper.checkResourceId(mTabSelectedTextColorResId)
        if (mTabSelectedTextColorResId != 0) {
            val selectedColor = SkinCompatResources.getColor(context, mTabSelectedTextColorResId)
            if (tabTextColors != null) {
                val textColors: ColorStateList? = tabTextColors
                if (textColors != null) {
                    setTabTextColors(textColors.defaultColor, selectedColor)
                }
            }
        }
    }
}
