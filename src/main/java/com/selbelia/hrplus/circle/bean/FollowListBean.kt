/*
 * One page of results of type T with its page number, size, page count and total.
 */
package com.selbelia.hrplus.circle.bean

import java.io.Serializable

data class FollowListBean<T>(
    var list: List<T>? = null,
    val pageNum: Int? = null,
    var pageSize: Int? = null,
    var pages: Int? = null,
    var total: Int? = null,
): Serializable
