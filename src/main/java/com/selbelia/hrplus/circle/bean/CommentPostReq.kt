/*
 * Immutable holder of a comment's text, post, author and optional parent comment; every field is
 * nullable, defaulting to null.
 */
package com.selbelia.hrplus.circle.bean

data class CommentPostReq(
    val content: String? = null,
    val postCode: String? = null,
    val parCommentCode: String? = null,
    val parCommentUserId: String? = null,
    val parCommentUserName: String? = null,
    val postUserId: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val userNo: String? = null
)
