/*
 * Binds ManagerFunList rows in a reorderable list, showing each item's icon and title. The
 * operation button is marked selected when the item has no sorted value. Items that do have one
 * get sorted overwritten with the row position. Taps on that button go to the single listener set
 * through setOnOperationListener.
 */
package com.selbelia.hrplus.manager.adapter

import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.contact.databinding.ContactItemManagerOrderBinding
import com.selbelia.hrplus.manager.bean.ManagerFunList
import com.selbelia.hrplus.utils.ext.intOrDefault
import com.selbelia.hrplus.utils.ext.onThrottledClick

class ManagerOrderAdapter :
    BaseAdapter<ContactItemManagerOrderBinding, ManagerFunList>() {

    /**
     * Only one listener is kept, and a later setOnOperationListener call replaces the earlier one.
     * While it is null, taps on the operation button do nothing.
     */
    private var operationListener: ((ManagerFunList) -> Unit)? = null

    override fun convert(
        binding: ContactItemManagerOrderBinding,
        item: ManagerFunList,
        position: Int
    ) {
        binding.ivOperation.isSelected = item.sorted == null
        // Binding writes into the item itself: an item with sorted 5 drawn at position 2 leaves
        // with sorted 2, while null stays null and keeps the button selected.
        if (item.sorted != null) {
            item.sorted = position
        }
        binding.ivIcon.setImageResource(item.icon.intOrDefault(0))
        binding.tvTitle.setText(item.title)
        binding.ivOperation.onThrottledClick {
            operationListener?.invoke(item)
        }
    }

    fun setOnOperationListener(block: (ManagerFunList) -> Unit) {
        operationListener = block
    }

}
