package com.selbelia.hrplus.skin.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.selbelia.hrplus.common.R
import skin.support.app.SkinLayoutInflater
import skin.support.widget.SkinCompatFrameLayout
import skin.support.widget.SkinCompatImageView
import skin.support.widget.SkinCompatLinearLayout
import skin.support.widget.SkinCompatRelativeLayout
import skin.support.widget.SkinCompatTextView

/**
 * 基础控件换肤：布局里标了 app:skin_support="true" 的基础控件换成可换肤的同类控件，
 * 其余（返回 null）交给下一个 inflater 和 AppCompat 自己的创建。
 */
class MySkinAppCompatViewInflater : SkinLayoutInflater {
    override fun createView(context: Context, name: String, attrs: AttributeSet): View? {
        val a = context.obtainStyledAttributes(attrs, R.styleable.sany_skin)
        val skinSupport = a.getBoolean(R.styleable.sany_skin_skin_support, false)
        a.recycle()
        if (!skinSupport) return null
        return when (name) {
            "TextView" -> SkinCompatTextView(context, attrs)
            "ImageView" -> SkinCompatImageView(context, attrs)
            "LinearLayout" -> SkinCompatLinearLayout(context, attrs)
            "FrameLayout" -> SkinCompatFrameLayout(context, attrs)
            "RelativeLayout" -> SkinCompatRelativeLayout(context, attrs)
            else -> null
        }
    }
}
