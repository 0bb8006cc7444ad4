/*
 * Renders a round avatar showing up to two characters of a name on a coloured background. load
 * uses an explicit colour string when it parses, else a colour hashed from the name, so one name
 * always gets one colour; clear removes the text and background.
 */
package com.selbelia.hrplus.circle.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.circle.R
import com.selbelia.hrplus.circle.databinding.CircleViewHeadBinding
import com.selbelia.hrplus.common.widget.WidgetUtils
import com.selbelia.hrplus.utils.ext.dp
import com.selbelia.hrplus.utils.ext.toPx
import kotlin.math.abs

/**
 * 带颜色的文字头像
 */
class HeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view on first access, which happens in the init block.
     */
    private val binding by lazy { CircleViewHeadBinding.inflate(LayoutInflater.from(context), this, true) }

    init {
        WidgetUtils.obtainAttrs(context, attrs, R.styleable.HeadView) {
            val textSize = getDimension(R.styleable.HeadView_hv_textSize, 10f.toPx(2))
            binding.tvHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }

    private fun getDefaultColor(userName: String?): Int {
        val colors = arrayOf("#1CAAF6", "#F1863B", "#F09A21", "#006CFE", "#F67258")
        // Names of one or two characters hash only their first character, whose hash is its char
        // code: "Li" uses "L" (76 % 4 = 0, "#1CAAF6") and a null or empty name uses "1" (49 % 4 =
        // 1, "#F1863B").
        val headStr = when {
            userName.isNullOrEmpty() -> "1"
            userName.length > 2 -> userName.take(2)
            else -> userName.take(1)
        }

        val hashCode: Int = headStr.hashCode()
        return Color.parseColor(colors[abs(hashCode) % 4])
    }

    fun clear() {
        binding.tvHead.text = ""
        binding.tvHead.setBackgroundResource(0)
    }

    fun load(url: String?, userName: String? = null, firstNameColor: String? = null) {
        // A malformed colour string makes parseColor throw, so the catch falls back to the hashed
        // colour.
        val color = try {
            firstNameColor?.let { Color.parseColor(it) } ?: getDefaultColor(userName)
        } catch (e: Exception) {
            getDefaultColor(userName)
        }

        binding.tvHead.text = userName?.take(2)
        binding.tvHead.setBackgroundDrawable(DrawableCreator.Builder().setCornersRadius(100.dp.toFloat()).setSolidColor(color).build())
    }
}
