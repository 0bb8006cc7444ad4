/*
 * Binds each Orders item into one list row: a status badge whose text and colours come from
 * orderStatus, an avatar, the applicant name, the time, and a variable block of label/value lines.
 * convert fills the fixed views, then calls addInfoRow once per showDocList entry in index order.
 * Those calls reuse the TextViews already in llInfos and add new ones only when needed. convert
 * then removes any leftover views, so the block holds exactly one line per entry. Because row
 * views are recycled, every field is overwritten on each bind.
 */
package com.selbelia.hrplus.user.mine.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.get

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.image.ImageManager
import com.selbelia.hrplus.user.databinding.UserItemOrdersBinding
import com.selbelia.hrplus.user.mine.bean.DocContent
import com.selbelia.hrplus.user.mine.bean.Orders
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setTopMargin
import com.selbelia.resource.R

class OrdersAdapter : BaseAdapter<UserItemOrdersBinding, Orders>() {


    override fun convert(binding: UserItemOrdersBinding, item: Orders, position: Int) {
        // Only the first row gets a 12dp top margin; the explicit 0 clears a margin left on a
        // recycled view that was last bound at position 0.
        binding.root.setTopMargin(if (position == 0) dpToPx(12) else 0)
        binding.tvTaskName.text = item.title
        // Codes 0 to 3 get their own label, and any other code falls back to the generic "other"
        // text.
        binding.tvTaskStatus.text = when (item.orderStatus) {
            0 -> resToString(R.string.not_commit)
            1 -> resToString(R.string.in_progress)
            2 -> resToString(R.string.completed)
            3 -> resToString(R.string.deprecated)
            else -> resToString(R.string.other)
        }
        // Codes 0, 1 and 2 each have their own fill, while code 3 and unknown codes share the grey
        // fill; corners are rounded by 3dp.
        binding.tvTaskStatus.background = DrawableCreator.Builder().setSolidColor(
            when (item.orderStatus) {
                0 -> getColorRes(R.color.c_FFE0E3)
                1 -> getColorRes(R.color.c_D7E1FF)
                2 -> getColorRes(R.color.c_D6F6D2)
                else -> getColorRes(R.color.c_DCDCDC)
            }
        ).setCornersRadius(dpToPxFloat(3)).build()
        binding.tvTaskStatus.setTextColor(
            when (item.orderStatus) {
                0 -> getColorRes(R.color.c_C44F4E)
                1 -> getColorRes(R.color.c_3B62DE)
                2 -> getColorRes(R.color.c_4AA444)
                else -> getColorRes(R.color.c_636363)
            }
        )
        // An empty or null applicant image falls back to the logged-in user's picUrl, which can
        // itself be null when no user info is available.
        val applyUserImg = if (item.applyUserImg.isNullOrEmpty().not())
            item.applyUserImg else LoginService.getUserInfoSync()?.picUrl
        ImageManager.loadImageCircle(
            iv = binding.ivFace,
            url = applyUserImg,
            isCircle = true,
            placeholder = R.drawable.mine_default_head
        )
        binding.tvUserName.text = item.applyUserName
        binding.tvStartTime.text = item.timeFormat

        val showDocList: List<DocContent>? = item.showDocList
        // A null or empty list clears every line, since a recycled row may still show the previous
        // item's entries.
        if (showDocList.isNullOrEmpty()) {
            binding.llInfos.removeAllViews()
        } else {
            // A List value shows only its first element, so ["A","B"] shows "A"; an empty list
            // keeps its toString form "[]", and a null value shows nothing.
            showDocList.forEachIndexed { index, docContent ->
                var value: String =
                    docContent.value?.toString() ?: ""
                (docContent.value as? List<*>)?.let {
                    if (it.isNotEmpty()) {
                        value = it[0]?.toString() ?: ""
                    }
                }
                addInfoRow(binding.llInfos, index, docContent.lable ?: "", value)
            }
            // This trims rows left from an earlier bind: with 5 children and 3 entries, it removes
            // 2 views starting at index 3.
            if (binding.llInfos.childCount > showDocList.size) {
                binding.llInfos.removeViews(
                    showDocList.size,
                    binding.llInfos.childCount - showDocList.size
                )
            }
        }
    }

    // 复用已有的行，不足时新建
    fun addInfoRow(container: LinearLayout, index: Int, name: String, value: String) {
        // Callers pass indexes 0..n-1 in order, so a new TextView is appended exactly at position
        // index. Each new view is styled once to 3 lines with an ellipsis, 14sp and 4dp bottom
        // padding.
        val tv = if (container.childCount <= index) TextView(container.context).also {
            container.addView(it)
            it.maxLines = 3
            it.ellipsize = TextUtils.TruncateAt.END
            it.textSize = 14f
            it.setPadding(0, 0, 0, dpToPx(4))
        } else container[index] as TextView
        tv.text = ""
        // The label is drawn in grey and followed by a full-width colon, and the value follows in
        // black.
        SpanUtils.with(tv).append("$name：").setForegroundColor(ColorUtils.getColor(R.color.c_5E5E5E))
            .append(value).setForegroundColor(Color.BLACK).create()
    }

}
