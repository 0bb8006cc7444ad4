/*
 * Carries one page of items with paging counters, every field nullable.
 */
package com.selbelia.hrplus.common.bean

data class ListBean<T>(
    val list: List<T>?,
    val pageNum: Int? = null,
    val pageSize: Int? = null,
    val pages: Int? = null,
    val total: Int? = null
)
