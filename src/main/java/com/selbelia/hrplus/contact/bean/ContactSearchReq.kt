/*
 * Immutable request carrying optional contact search filters, paging values and credential fields;
 * every field is nullable and defaults to null, so callers set only the ones they need, by name.
 */
package com.selbelia.hrplus.contact.bean

data class ContactSearchReq(
    val applicationId: Int? = null,
    val bs: String? = null,
    val classify: String? = null,
    val code: String? = null,
    val email: String? = null,
    val employeeType: String? = null,
    val flag: Boolean? = null,
    val idCard: String? = null,
    val isResign: Int? = null,
    val likeStr: String? = null,
    val orgId: String? = null,
    val orgIds: List<Any?>? = null,
    val pageNum: Int? = null,
    val pageSize: Int? = null,
    val passportNo: String? = null,
    val password: String? = null,
    val roleId: Int? = null,
    val simitsPro: String? = null,
    val stoken: String? = null,
    val type: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val userNo: String? = null,
    val userNos: List<Any?>? = null
)
