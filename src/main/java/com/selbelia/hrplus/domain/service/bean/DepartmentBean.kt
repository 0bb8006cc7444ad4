/*
 * Holds one department node in an organization tree, nesting further nodes in child. Only isSelect
 * and mode are mutable, and mode takes SELECT or VIEW.
 */
package com.selbelia.hrplus.domain.service.bean

import java.io.Serializable

data class DepartmentBean(
    val orgName: String? = null,
    val orgCode: String? = null,//组织CODE
    val count: Int? = null,
    val child: MutableList<DepartmentBean>? = null,
    val canSelect: Boolean = false,
    val canUnSelect: Boolean = false,
    var isSelect: Boolean = false,
    var mode: Int = SELECT)
    : Serializable{
    /**
     * Equality and hashCode from the data class include isSelect and mode, so changing them
     * changes equality.
     */
    companion object {
        const val SELECT = 0
        const val VIEW = 1
    }
}
