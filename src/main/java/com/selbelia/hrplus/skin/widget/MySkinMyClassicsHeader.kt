/*
 * A MyClassicsHeader that keeps the resource IDs of its accent color and arrow drawable from the
 * ClassicsHeader XML attributes. applySkin re-resolves them through SkinCompatResources, so the
 * current skin's values are used. The constructor reads both attributes, recycles the array and
 * then applies once, and a background helper skins the background.
 */
package com.selbelia.hrplus.skin.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.selbelia.hrplus.common.widget.MyClassicsHeader
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatBackgroundHelper
import skin.support.widget.SkinCompatHelper
import skin.support.widget.SkinCompatSupportable

@SuppressLint("RestrictedApi")
class MySkinMyClassicsHeader : MyClassicsHeader, SkinCompatSupportable {
    private var mBackgroundTintHelper: SkinCompatBackgroundHelper? = SkinCompatBackgroundHelper(this)
    var mColorsResId = 0
    var mArrowResId = 0

    constructor(context: Context) : this(context, null)
    /**
     * This constructor always reads attributes with defStyleAttr and defStyleRes of 0, so only the
     * values in attrs and the theme count.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBackgroundTintHelper!!.loadFromAttributes(attrs, 0)
        val typedArray =
            context.obtainStyledAttributes(attrs, com.scwang.smart.refresh.header.classics.R.styleable.ClassicsHeader, 0, 0)
        // The hasValue checks keep each ID at 0 when the attribute is absent, and applySkin treats
        // 0 as nothing to skin.
        if (typedArray.hasValue(com.scwang.smart.refresh.header.classics.R.styleable.ClassicsHeader_srlAccentColor)) {
            mColorsResId =
                typedArray.getResourceId(com.scwang.smart.refresh.header.classics.R.styleable.ClassicsHeader_srlAccentColor, 0)
        }
        if (typedArray.hasValue(com.scwang.smart.refresh.header.classics.R.styleable.ClassicsHeader_srlDrawableArrow)) {
            mArrowResId = typedArray.getResourceId(com.scwang.smart.refresh.header.classics.R.styleable.ClassicsHeader_srlDrawableArrow, 0)
        }
        typedArray.recycle()
        applySkin()
    }

    override fun applySkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper?.applySkin()
        }
        // The checked ID replaces the stored one, so a result of 0 disables this step on every
        // later call.
        mColorsResId = SkinCompatHelper.checkResourceId(mColorsResId)
        if (mColorsResId != 0) {
            setAccentColor(SkinCompatResources.getColor(context, mColorsResId))
        }
        mArrowResId = SkinCompatHelper.checkResourceId(mArrowResId)
        if (mArrowResId != 0) {
            setArrowDrawable(SkinCompatResources.getDrawable(context, mArrowResId))
        }
    }
}
