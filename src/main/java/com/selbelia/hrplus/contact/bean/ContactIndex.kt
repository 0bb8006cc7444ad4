/*
 * Immutable holder for one organization entry; every field is nullable and defaults to null.
 */
package com.selbelia.hrplus.contact.bean

data class ContactIndex(
    val orgId: String? = null,
    val orgText: String? = null,
    val rootOrgCode: String? = null,
    val userCounts: Int? = null
)
