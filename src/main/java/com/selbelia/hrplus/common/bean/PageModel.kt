/*
 * Holds one page of items; the paging counters are required and non-null.
 */
package com.selbelia.hrplus.common.bean

data class PageModel<T>(
    val list: List<T>?,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
