/*
 * Holds one post comment as a Serializable data class; every field is nullable and defaults to
 * null.
 */
package com.selbelia.hrplus.circle.bean

import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import java.io.Serializable

data class CommentBean(
    val content: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val parCommentUserId: String? = null,
    val parCommentUserName: String? = null,
    val createTime: String? = null,
    var deletable: Boolean? = null,
    val curImage: String? = null,
    val code: String? = null,
    val postCode: String? = null,
    var firstName: String? = null,
    var firstNameColor: String? = null,
    /*离职标识（1: 已离职）*/
    val resignationFlag: String? = null
): Serializable{
    /**
     * Recomputed on each read: flag "1" yields userName, a slash, then the logged_out text; any
     * other flag, null included, returns userName as is.
     */
    val showName: String?
        // 离职后追加”已离职“
        get() = if (this.resignationFlag == "1") ("$userName/${R.string.logged_out.resToString()}") else this.userName
}
