/*
 * Holds a post's fields as a BaseReq, all nullable with null defaults, so callers set only the
 * fields that apply.
 */
package com.selbelia.hrplus.circle.bean

import com.selbelia.hrplus.net.BaseReq

/**
 * Only content, imgs, comment and groupCode are var, so they can be filled in after construction.
 */
data class PostReq(
    val addr: String? = null,
    var content: String? = null,
    var imgs: String? = null,
    val parPostCode: String? = null,
    val visibleScope: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    var comment: CommentPostReq? = null,
    var groupCode: String? = null
): BaseReq
