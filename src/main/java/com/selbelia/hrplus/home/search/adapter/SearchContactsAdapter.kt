/*
 * Renders contact search results. The department line appears only when present, the avatar comes
 * from the picture or the first name, and the user name has its first case-insensitive keyword
 * match colored, followed by the user number in smaller grey type. Tapping a row routes to the
 * contact info page with the whole user bean in the bundle.
 */
package com.selbelia.hrplus.home.search.adapter

import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.contact.bean.ContactUserBean
import com.selbelia.hrplus.home.databinding.HomeItemContactsBinding
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisible
import com.selbelia.resource.R

class SearchContactsAdapter() : BaseAdapter<HomeItemContactsBinding, ContactUserBean>() {
    /**
     * Empty until setKeyword is called. setKeyword redraws nothing, so only rows bound afterwards
     * use the new value.
     */
    private var keyword = ""

    init {
        onItemClick {
            RouterUtils.go("/contact/info", bundle = bundleOf("user" to it))
        }
    }

    override fun convert(
        binding: HomeItemContactsBinding,
        item: ContactUserBean,
        position: Int
    ) {
        // Null and empty paths both hide the department view, so no blank line takes up space.
        if (item.orgPathName.isNullOrEmpty()) {
            binding.tvDepartment.setGone()
        } else {
            binding.tvDepartment.setVisible()
            binding.tvDepartment.text = item.orgPathName
        }
        binding.ivHead.load(item.picUrl, item.firstName, item.firstNameColor)
        val spanUtils = SpanUtils.with(binding.tvName).apply {
            // A null userName gives a null index and falls to the else branch. An empty keyword
            // gives index 0 and an empty match, so nothing is colored blue.
            val index = item.userName?.indexOf(keyword, ignoreCase = true)
            if (index != null && index >= 0) {
                // Split the name into before / matched / after parts and highlight the match
                append((item.userName ?: "").subSequence(0, index))
                setForegroundColor(ColorUtils.getColor(R.color.c_21252E))
                append(
                    (item.userName ?: "").subSequence(index, index.plus(keyword.length))
                )
                setForegroundColor(ColorUtils.getColor(R.color.c_0068FE))
                append(
                    (item.userName ?: "").subSequence(
                        index.plus(keyword.length),
                        (item.userName ?: "").length
                    )
                )

                setForegroundColor(ColorUtils.getColor(R.color.c_21252E))
            } else {
                append(item.userName ?: "")
                setForegroundColor(ColorUtils.getColor(R.color.c_21252E))
            }
            // The font size and grey set after this append apply only to the number suffix, not to
            // the name.
            append("  (" + (item.userNo) + ")")
            setFontSize(14, true)
            setForegroundColor(ColorUtils.getColor(R.color.c_808497))
        }
        binding.tvName.text = spanUtils.create()
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }
}
