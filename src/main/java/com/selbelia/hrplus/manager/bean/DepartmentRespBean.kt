/*
 * Org-tree node from the ManagerApi queries; the mutable child list holds nested nodes.
 */
package com.selbelia.hrplus.manager.bean

data class DepartmentRespBean(
    val orgName: String? = null,
    val orgCode: String? = null,
    val mainOrg: Boolean? = null,
    val check: Boolean? = null,
    var child: MutableList<DepartmentRespBean>? = null,
)
