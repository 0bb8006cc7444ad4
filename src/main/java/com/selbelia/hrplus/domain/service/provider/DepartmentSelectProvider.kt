/*
 * Callback contract for a department picker: departments load page by page, and org and department
 * choices are reported back.
 */
package com.selbelia.hrplus.domain.service.provider

import com.selbelia.hrplus.domain.service.bean.DepartmentBean

interface DepartmentSelectProvider {
    fun onOrgSelected(orgCode: String?) {}
    suspend fun loadDepartments(pageIndex: Int, params: Array<out Any?>): List<DepartmentBean>?
    fun onDepartmentSelected(data: DepartmentBean?)
}
