package com.selbelia.hrplus.contact.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selbelia.hrplus.contact.ui.adapter.ContactLevelAdapter
import java.io.Serializable

data class ContactUserBean(
    val empAccount: String? = null,
    val firstName: String? = null,
    val firstNameColor: String? = null,
    val gender: String? = null,
    val mobile: String? = null,
    val orgPathName: String? = null,
    val picUrl: String? = null,
    val positionName: String? = null,
    val userName: String? = null,
    val userNo: String? = null
) : MultiItemEntity, Serializable {
    /**
     * TYPE_USER marks a person row; OrgBean returns TYPE_ORG, so the two can share one multi-type
     * list.
     */
    override val itemType: Int
        get() = ContactLevelAdapter.TYPE_USER

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var isManager: Boolean = false
}
