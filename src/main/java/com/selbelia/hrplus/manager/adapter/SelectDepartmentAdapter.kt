/*
 * Binds DepartmentBean rows in a department picker. Each row shows the name with a
 * full-width-parenthesised count, a check icon only for selectable departments, and an arrow for
 * departments with children. Selection is read from each item's isSelect, and binding a selected
 * row records it in selectedItem. Taps on the check icon are passed to onItemSelect, and the
 * caller makes any state change.
 */
package com.selbelia.hrplus.manager.adapter

import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.contact.databinding.ContactItemSelectDepartmentBinding
import com.selbelia.hrplus.domain.service.bean.DepartmentBean
import com.selbelia.hrplus.utils.ext.intOrDefault
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setVisibilityByFlag

class SelectDepartmentAdapter :
    BaseAdapter<ContactItemSelectDepartmentBinding, DepartmentBean>() {

    /**
     * Assigned only inside convert, to the most recently bound item whose isSelect is true.
     * Nothing in this class resets it.
     */
    var selectedItem: DepartmentBean? = null
    var onItemSelect: ((DepartmentBean) -> Unit)? = null

    override fun convert(
        binding: ContactItemSelectDepartmentBinding,
        item: DepartmentBean,
        position: Int
    ) {
        // For orgName "Sales" with count 12 the text is "Sales（12）". A count that is not positive
        // adds nothing.
        binding.tvName.text = item.orgName + (if (item.count.intOrDefault() > 0) "（${item.count}）" else "")

        binding.ivCheck.setVisibilityByFlag(item.canSelect)
        binding.ivCheck.setImageResource(if (item.isSelect) {
            // Assigning selectedItem here makes it depend on which rows have been bound, not on
            // the whole list.
            selectedItem = item
            R.mipmap.common_checked
        }else {
            R.mipmap.common_unchecked
        })

        binding.ivArrow.setVisibilityByFlag(item.child != null)
        binding.ivCheck.onThrottledClick {
            onItemSelect?.invoke(item)
        }

    }


}
