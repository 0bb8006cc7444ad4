package com.selbelia.hrplus.contact.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OrgBean(
    val orgId: String? = null,
    val orgText: String? = null,
    val userCounts: Int? = null
) : MultiItemEntity {
    /**
     * Type 1 marks an org row, distinct from the person rows' type 2.
     */
    override val itemType: Int
        get() = 1
}
