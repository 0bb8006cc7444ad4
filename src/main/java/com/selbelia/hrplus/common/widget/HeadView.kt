/*
 * Draws a round avatar as either a remote image or a short text badge on a coloured circle. The
 * constructor sizes the badge from hv_textSize, and in doing so inflates the lazy binding before
 * any public call. load resolves the badge colour and paints the badge. It then passes a non-empty
 * url to loadAvatar, or otherwise shows the badge in place of the image.
 */
package com.selbelia.hrplus.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.databinding.CommonViewHeadBinding
import com.selbelia.hrplus.image.ImageManager
import com.selbelia.hrplus.utils.ext.applyDimension
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisible
import kotlin.math.abs

class HeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        CommonViewHeadBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    init {
        WidgetUtils.obtainAttrs(context, attrs, R.styleable.HeadView) {
            val textSize =
                getDimension(
                    R.styleable.HeadView_hv_textSize,
                    10f.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP
                    )
                )
            // The size read from the attribute is already in pixels, so it is applied with
            // COMPLEX_UNIT_PX to avoid scaling it a second time.
            binding.tvHead.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize
            )
        }
    }

    // 默认颜色
    private fun getDefaultColor(firstName: String?): Int {
        val colors = arrayOf("#1CAAF6", "#F1863B", "#F09A21", "#006CFE", "#F67258")
        // Indexing by the hash keeps the same name on the same colour across calls, and a null
        // name hashes to 0, which picks the first entry.
        return Color.parseColor(colors[(abs(firstName.hashCode()) % 4)])
    }

    // 取头像姓名
    private fun guessFirstName(userName: String?): String {
        // For example, "Alice" gives "Al", "Bo" gives "B", and null or empty gives "1".
        return when {
            userName.isNullOrEmpty() -> {
                "1"
            }
            userName.length > 2 -> {
                userName.take(2)
            }
            else -> {
                userName.take(1)
            }
        }
    }

    /**
     * Removes only the badge text and background; the image and the visibility of both views are
     * left as they are.
     */
    fun clear() {
        binding.tvHead.run {
            text = ""
            setBackgroundResource(0)
        }
    }

    fun load(url: String?, userName: String? = null, firstNameColor: String? = null) {
        load(url, userName, null, firstNameColor)

    }

    fun loadAvatar(url: String?) {
        // This switches to image mode. The load overloads make tvHead visible again only when
        // the url is empty.
        binding.tvHead.setGone()
        binding.ivHead.setVisible()
        ImageManager.loadInto(null, url, binding.ivHead, true)
    }

    /**
     * 加载头像
     * @param firstName 头像第一个位置显示的文字
     * @param firstNameColor 头像背景颜色
     */
    fun load(
        url: String?,
        userName: String? = null,
        firstName: String? = null,
        firstNameColor: String? = null
    ) {
        val fName = firstName ?: guessFirstName(userName)

        // A string that Color.parseColor rejects, such as "#12", throws and lands in the catch, so
        // bad input falls back to the hashed colour instead of crashing.
        val color: Int = try {
            firstNameColor?.let { Color.parseColor(it) } ?: getDefaultColor(fName)
        } catch (e: Exception) {
            getDefaultColor(fName)

        }

        binding.tvHead.run {
            text = userName?.take(2)
            setBackgroundDrawable(
                DrawableCreator.Builder()
                    .setCornersRadius(dpToPxFloat(100))
                    .setSolidColor(color)
                    .build()
            )
        }

        if (!url.isNullOrEmpty()) {
            loadAvatar(url)
        } else {
            binding.ivHead.setGone()
            binding.tvHead.setVisible()
        }
    }
}
