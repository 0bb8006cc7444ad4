/*
 * Shows up to nine media thumbnails in a wrapping flex layout. setImages rebuilds the children
 * inside post, so the view's measured width is known when generateItem sizes each cell. When there
 * are several items, each becomes a square one third of the width with gaps between them. A single
 * item instead keeps its aspect ratio inside a 218x303 px box. A click either calls the given
 * callback with the index or previews every URL.
 */
package com.selbelia.hrplus.circle.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.selbelia.hrplus.ablum.ImageSelector
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.image.loadImageOrDefault
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.px
import com.selbelia.hrplus.utils.ext.pxF
import com.selbelia.hrplus.utils.ext.setFlexDivider
import com.selbelia.hrplus.utils.ext.wrapContent
import kotlin.jvm.JvmOverloads
import kotlin.math.min

/**
 * 动态图片，最多9张，最多3列，单张图片按原始宽高比显示
 */
class ImageGalleryView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FlexboxLayout(context, attrs, defStyleAttr) {

   /**
    * Gap in px between cells. It is also applied as the flex divider size.
    */
   private  val space =  4.px
   private  val max = 9

    init {
        flexWrap = FlexWrap.WRAP
    }

    fun setImages(
        urls: List<Pair<String, Size>>,
        isVideo: Boolean = false,
        onClick: ((Int) -> Unit)? = null
    ) {
        // Deferring the rebuild lets container.measuredWidth be non-zero when square cell sizes
        // are computed, and removeAllViewsInLayout drops the previous items first.
        post {
            removeAllViewsInLayout()
            // Lists longer than nine show only the first nine, yet the default preview still
            // receives every URL.
            for (i in 0 until min(max, urls.size)) {
                val item = generateItem(urls, this, isVideo, i)
                item.onThrottledClick {
                    if (onClick != null) {
                        onClick(i)
                    } else {
                        // 默认查看大图
                        ImageSelector.previewImages(urls.map { it.first }, i)
                    }
                }
                addView(item)
            }
        }
    }

    private fun generateItem(
        list: List<Pair<String, Size>>,
        container: ImageGalleryView,
        isVideo: Boolean,
        index: Int
    ): View {
        val (cover, wh) = list[index]
        val item = FrameLayout(container.context)
        val img = ShapeableImageView(container.context).apply {
            shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(4.pxF)
            adjustViewBounds = true
        }
        val w = 218.px
        val h = 303.px
        img.maxWidth = w
        img.maxHeight = h
        // With several items, each one resets the container's divider and gets a square side. For
        // example, a width of 330 and a space of 12 give (330+12)/3-12 = 102.
        val size = if (list.size > 1) {
            container.setFlexDivider(dividerSize = space)
            val itemW = (container.measuredWidth + space) / 3 - space
            img.scaleType = ImageView.ScaleType.CENTER_CROP
            Size(itemW, itemW)
        } else {
            // Zero or negative sizes fall back to wrap_content, so the image's own bounds, capped
            // by maxWidth and maxHeight, decide the cell.
            if (wh != null && wh.width > 0 && wh.height > 0) {
                val width = wh.width
                val height = wh.height

                val mc = w.toDouble() / h
                val f = width / height.toDouble()
                // mc is the box's width-to-height ratio. An image wider than the box, such as
                // 1000x500 with f = 2, fills the box width with height w/2. A taller image fills
                // the height h with width h*f.
                if (mc < f) {
                    Size(w, (height / width.toDouble() * w).toInt())
                } else {
                    Size((h * f).toInt(), h)
                }
            } else {
                Size(wrapContent, wrapContent)
            }
        }
        item.layoutParams = FlexboxLayout.LayoutParams(size.width, size.height).apply {
            if (index != 0) {
                // Four items form a 2x2 grid by wrapping before index 2. Any other count wraps
                // before indices 3 and 6, giving three per row.
                if ((list.size == 4 && index % 2 == 0) || (list.size != 4 && index % 3 == 0)) {
                    isWrapBefore = true
                }
            }
        }

        img.loadImageOrDefault(cover)
        item.addView(img)
        // Video items get a 20 px play icon centred over the thumbnail.
        if (isVideo) {
            val iconView = ImageView(container.context).apply {
                setImageResource(R.mipmap.common_icon_video_play)
                layoutParams = FrameLayout.LayoutParams(20.px, 20.px).apply {
                    gravity = Gravity.CENTER
                }
            }
            item.addView(iconView)
        }

        return item
    }
}
