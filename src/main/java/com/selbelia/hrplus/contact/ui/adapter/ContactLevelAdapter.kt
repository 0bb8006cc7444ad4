/*
 * Binds a mixed list of organisation rows and member rows, choosing a layout for each item by its
 * itemType. convert sends each item to bindOrg or bindUser, casting it to the bean registered for
 * that type. Organisation rows show the name plus a member count in full-width brackets. Member
 * rows show a dark-coloured name, an optional position, an avatar and a manager badge.
 */
package com.selbelia.hrplus.contact.ui.adapter

import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selbelia.hrplus.common.widget.HeadView
import com.selbelia.hrplus.contact.R
import com.selbelia.hrplus.contact.bean.ContactUserBean
import com.selbelia.hrplus.contact.bean.OrgBean

class ContactLevelAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    companion object {
        /**
         * The itemType values reported by the list items must equal these constants, or the item
         * is not bound.
         */
        const val TYPE_ORG = 1
        const val TYPE_USER = 2
    }

    init {
        addItemType(TYPE_ORG, R.layout.contact_item_level)
        addItemType(TYPE_USER, R.layout.contact_item_level_members)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: MultiItemEntity,
    ) {
        when (item.itemType) {
            TYPE_ORG -> {
                // An item that reports TYPE_ORG must be an OrgBean, or the cast throws
                // ClassCastException; items of any other type fall through and stay unbound.
                bindOrg(holder, item as OrgBean)
            }
            TYPE_USER -> {
                bindUser(holder, item as ContactUserBean)
            }
        }
    }

    fun bindOrg(
        holder: BaseViewHolder,
        orgBean: OrgBean,
    ) {
        // An org "Sales" with userCounts 12 shows as "Sales（12）".
        holder.setText(R.id.tv_name, orgBean.orgText + "（" + orgBean.userCounts + "）")
    }

    fun bindUser(
        holder: BaseViewHolder,
        contactUserBean: ContactUserBean,
    ) {
        val view = holder.getView<TextView>(R.id.tv_name)
        val utils = SpanUtils.with(view)
        utils.append(contactUserBean.userName ?: "")
        utils.setForegroundColor(ColorUtils.getColor(com.selbelia.resource.R.color.c_2F2F2F))

        view.text = utils.create()

        holder.setText(R.id.tv_department, contactUserBean.positionName)
        // A null or empty position removes the line entirely rather than showing blank text.
        holder.setGone(R.id.tv_department, contactUserBean.positionName.isNullOrEmpty())

        val ivHead = holder.getView<HeadView>(R.id.iv_head)
        ivHead.load(contactUserBean.picUrl, contactUserBean.firstName, contactUserBean.firstNameColor)
        // This uses setVisible rather than setGone, so a hidden manager badge keeps its space in
        // the row.
        holder.setVisible(R.id.tv_manager, contactUserBean.isManager)
    }
}
