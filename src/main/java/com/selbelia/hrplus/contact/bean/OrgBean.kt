package com.selbelia.hrplus.contact.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selbelia.hrplus.contact.ui.adapter.ContactLevelAdapter

data class OrgBean(
    val orgId: String? = null,
    val orgText: String? = null,
    val userCounts: Int? = null
) : MultiItemEntity {
    /**
     * TYPE_ORG marks an org row, distinct from the person rows' TYPE_USER.
     */
    override val itemType: Int
        get() = ContactLevelAdapter.TYPE_ORG
}
