/*
 * One history session, returned in pages by the session query.
 */
package com.selbelia.hrplus.service.bean

data class HistoryBean (
    val id: String? = null,
    val csId: String? = null,
    val mcnt: Int? = null
)
