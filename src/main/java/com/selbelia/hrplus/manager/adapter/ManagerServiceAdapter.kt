/*
 * Renders ManagerFunList cards, each with a title, a "more" arrow shown only when the card has a
 * url, and a FlexboxLayout holding one tile per listObj entry. convert clears the flex container
 * and rebuilds all tiles on every bind, handing each entry to createItemView. That method picks
 * the styling from the card's contentType and the row breaks from columnCount. Tapping a tile
 * routes to the tile's url, and tapping elsewhere on the card routes to the card's url.
 */
package com.selbelia.hrplus.manager.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.contact.databinding.ContactItemManagerServiceBinding
import com.selbelia.hrplus.image.loadImageOrDefault
import com.selbelia.hrplus.manager.bean.ManagerFunItemBean
import com.selbelia.hrplus.manager.bean.ManagerFunList
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.ext.floatOrDefault
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.wrapContent
import com.selbelia.hrplus.utils.ext.intOrDefault
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.parseColorOrNull
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setFlexDivider
import com.selbelia.hrplus.utils.ext.setLinearDividers
import com.selbelia.hrplus.utils.ext.setVisibilityByFlag

class ManagerServiceAdapter :
    BaseAdapter<ContactItemManagerServiceBinding, ManagerFunList>() {

    override fun convert(
        binding: ContactItemManagerServiceBinding,
        item: ManagerFunList,
        position: Int
    ) {
        binding.tvTitle.text = item.title
        binding.ivMore.setVisibilityByFlag(item.url != null)
        // Clearing first stops tiles from an earlier bind piling up when this binding is reused
        // for another card. A null or empty listObj leaves the container empty.
        binding.fl.removeAllViewsInLayout()
        item.listObj?.forEachIndexed { index, it ->
            val childView = createItemView(index, it, itemDate = item)
            // The tile gets its own click handler, so a tap on a tile opens the tile's url rather
            // than the card-level url set below.
            childView.onThrottledClick {
                RouterUtils.go(it.url)
            }
            binding.fl.addView(childView)
        }
        binding.root.onThrottledClick {
            RouterUtils.go(item.url)
        }
    }


    fun createItemView(
        index: Int,
        data: ManagerFunItemBean,
        itemDate: ManagerFunList
    ): View {

        // The three palettes are read at index modulo their size, so the colors repeat every three
        // tiles: tile 4 takes the entries at position 1 of each array.
        val bgColors = arrayOf("#E9F0FF", "#FFE0D2", "#CBEFFA")
        val textColors = arrayOf("#2A65FF", "#EA6167", "#1AA9C5")
        val borderColors = arrayOf("#4893F7", "#F98186", "#3BCBE8")

        val itemLl = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(10), dpToPx(12), dpToPx(10), dpToPx(12))

            // Only "default" and "bossViewBlessing" add content and a background. Any other
            // contentType yields an empty padded LinearLayout.
            if (itemDate.contentType == "default") {
                setLinearDividers(dividerSize = dpToPx(2))
                // Tile children follow the entry's own cssStyle gravity, falling back to left
                // alignment when none is given.
                gravity = data.cssStyle?.gravity ?: Gravity.LEFT
                background = DrawableCreator.Builder()
                    .setSolidColor(getColorRes(R.color.c_EFF0F3))
                    .setCornersRadius(dpToPxFloat(4))
                    .build()

                if (data.icon != null) {
                    val iconIv = ImageView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(dpToPx(30), dpToPx(30))
                        // The Size passed here is the 30dp square in pixels, read back from the
                        // layoutParams set just above.
                        loadImageOrDefault(
                            url = data.icon,
                            size = Size(this.layoutParams.width, this.layoutParams.height)
                        )
                    }
                    addView(iconIv)
                }
                if (data.title != null) {
                    val titleTv = TextView(context).apply {
                        includeFontPadding = false
                        text = data.title
                        textSize = 12f
                        setTextColor(getColorRes(R.color.c_4D4D4D))
                        layoutParams =
                            ViewGroup.LayoutParams(wrapContent, wrapContent)
                    }
                    addView(titleTv)
                }

                if (data.content != null) {
                    val contentTv = TextView(context).apply {
                        includeFontPadding = false
                        text = data.content
                        // textSize is null when fontSize is absent or not numeric, and textColor
                        // is null when the color string is missing or unparseable. A null color
                        // falls back to c_181818.
                        val textSize = data.contentCssStyle?.fontSize?.toFloatOrNull()
                        val textColor = data.contentCssStyle?.color?.parseColorOrNull()
                        setTextSize(textSize.floatOrDefault(20f))
                        setTextColor(textColor ?: getColorRes(R.color.c_181818))
                        layoutParams =
                            ViewGroup.LayoutParams(wrapContent, wrapContent)
                    }
                    addView(contentTv)
                }
            } else if (itemDate.contentType == "bossViewBlessing") {
                setLinearDividers(dividerSize = dpToPx(8))
                gravity = Gravity.CENTER
                background = DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor(bgColors[index % bgColors.size]))
                    .setCornersRadius(dpToPxFloat(16))
                    .build()

                if (data.title != null) {
                    val titleTv = TextView(context).apply {
                        includeFontPadding = false
                        text = data.title
                        textSize = 12f
                        setTextColor(Color.parseColor(textColors[index % textColors.size]))
                        layoutParams =
                            ViewGroup.LayoutParams(wrapContent, wrapContent)
                    }
                    addView(titleTv)
                }

                // The content line is always added, even without data.content, so every blessing
                // tile shows at least the people suffix.
                TextView(context).apply {
                    includeFontPadding = false
                    text = SpannedString(SpannableStringBuilder().also { ssb ->
                        ssb.append(data.content ?: "")
                        // The start argument reads ssb.length before the apply call appends the
                        // suffix, so the span covers only the appended people string. Content "35"
                        // plus a one-character suffix gives a span over [2, 3): the suffix shows
                        // at 12dp while the number shows at 20sp.
                        ssb.setSpan(
                            AbsoluteSizeSpan(12, true),
                            ssb.length,
                            ssb.apply { append(resToString(com.selbelia.resource.R.string.people)) }.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    })
                    textSize = 20f
                    setTextColor(getColorRes(R.color.c_181818))
                    layoutParams =
                        ViewGroup.LayoutParams(wrapContent, wrapContent)
                }.also {
                    addView(it)
                }

                // In this branch, icon is treated as label text and drawn as a white pill, not
                // loaded as an image.
                if (data.icon != null) {
                    val iconTv = TextView(context).apply {
                        includeFontPadding = false
                        text = data.icon
                        textSize = 10f
                        setTextColor(Color.WHITE)
                        setPadding(dpToPx(10), dpToPx(3), dpToPx(10), dpToPx(3))
                        background = DrawableCreator.Builder()
                            .setSolidColor(Color.parseColor(borderColors[index % borderColors.size]))
                            .setCornersRadius(dpToPxFloat(15))
                            .build()
                        layoutParams =
                            LinearLayout.LayoutParams(wrapContent, wrapContent)
                    }
                    addView(iconTv)
                }
            }
        }

        // Zero width with flexGrow 1 makes the tiles on one row share its width equally.
        val itemLlParams = FlexboxLayout.LayoutParams(
            0,
            wrapContent
        ).apply {
            flexGrow = 1f
            if (index != 0) {
                // Every columnCount-th tile starts a new row, with 3 used by default: for 3, tiles
                // 3 and 6 wrap, giving rows 0–2, 3–5 and 6 onward. Index 0 is skipped because the
                // first tile already begins a row.
                if (index % itemDate.columnCount.intOrDefault(3) == 0) {
                    isWrapBefore = true
                }
            }
        }


        itemLl.layoutParams = itemLlParams

        return itemLl
    }


    override fun initialize(helper: ContactItemManagerServiceBinding) {
        super.initialize(helper)

        // Sets 10dp gaps between the flex tiles once, here, rather than on every convert.
        helper.fl.setFlexDivider(dividerSize = dpToPx(10))

    }
}
