/*
 * Binds contact search results and highlights in blue the first case-insensitive match of the
 * current keyword in each user's name. The user number follows the name in smaller grey text.
 * setKeyword only stores the term that convert reads, so it must be called before rows are bound
 * or rebound for the highlight to match the search. The department line is hidden when the org
 * path is empty.
 */
package com.selbelia.hrplus.contact.ui.adapter

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.contact.bean.ContactUserBean
import com.selbelia.hrplus.contact.databinding.ContactItemMembersBinding
import com.selbelia.hrplus.utils.ext.gone
import com.selbelia.hrplus.utils.ext.visible
import com.selbelia.resource.R

class ContactSearchAdapter : BaseAdapter<ContactItemMembersBinding, ContactUserBean>() {
    /**
     * With an empty keyword, indexOf returns 0, so the blue span is empty and the whole name lands
     * in the trailing dark part.
     */
    private var keyword = ""

    override fun convert(
        binding: ContactItemMembersBinding,
        item: ContactUserBean,
        position: Int,
    ) {
        if (item.orgPathName.isNullOrEmpty()) {
            binding.tvDepartment.gone()
        } else {
            binding.tvDepartment.visible()
            binding.tvDepartment.text = item.orgPathName
        }
        binding.ivHead.load(item.picUrl, item.firstName, item.firstNameColor)

        val utils = SpanUtils.with(binding.tvName)
        // For "Zhang Wei" and keyword "wei", indexOf is 6: "Zhang " is dark, "Wei" is blue and the
        // empty remainder is dark.
        val indexOf = item.userName?.indexOf(keyword, ignoreCase = true)
        // The result is null only when userName is null, and that name is then shown as an empty
        // string.
        if (indexOf == null || indexOf < 0) {
            utils.append(item.userName ?: "")
            utils.setForegroundColor(ColorUtils.getColor(R.color.c_2F2F2F))
        } else {
            utils.append(item.userName!!.subSequence(0, indexOf))
            utils.setForegroundColor(ColorUtils.getColor(R.color.c_2F2F2F))
            utils.append(item.userName!!.subSequence(indexOf, indexOf + keyword.length))
            utils.setForegroundColor(ColorUtils.getColor(R.color.c_0068FE))
            utils.append(item.userName!!.subSequence(indexOf + keyword.length, item.userName!!.length))
            utils.setForegroundColor(ColorUtils.getColor(R.color.c_2F2F2F))
        }
        utils.append("  (" + item.userNo + ")")
        // SpanUtils treats the true flag as dp, so the user number is 14dp.
        utils.setFontSize(14, true)
        utils.setForegroundColor(ColorUtils.getColor(R.color.c_8B8B8B))
        binding.tvName.text = utils.create()
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }
}
