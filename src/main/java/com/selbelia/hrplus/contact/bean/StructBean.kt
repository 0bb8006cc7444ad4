/*
 * Bundles two OrgBean lists and a ContactUserBean; only crumbsList is reassignable.
 */
package com.selbelia.hrplus.contact.bean

data class StructBean(
    var crumbsList: MutableList<OrgBean>? = null,
    val orgList: MutableList<OrgBean>? = null,
    val user: ContactUserBean? = null
)
