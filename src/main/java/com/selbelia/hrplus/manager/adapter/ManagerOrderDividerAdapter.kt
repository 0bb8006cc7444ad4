/*
 * Binds CardOrderDivider items as plain heading rows, each showing only the item's text in its
 * title view.
 */
package com.selbelia.hrplus.manager.adapter

import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.contact.databinding.ContactItemManagerOrderDividerBinding
import com.selbelia.hrplus.manager.bean.CardOrderDivider

class ManagerOrderDividerAdapter :
    BaseAdapter<ContactItemManagerOrderDividerBinding, CardOrderDivider>() {

    override fun convert(
        binding: ContactItemManagerOrderDividerBinding,
        item: CardOrderDivider,
        position: Int
    ) {
        binding.tvTitle.setText(item.text)
    }
}
