/*
 * Serializable record of one like on a post. It pairs the liker with an optional target user and
 * derives a display name that marks a resigned liker.
 */
package com.selbelia.hrplus.circle.bean

import com.google.gson.annotations.Expose
import com.selbelia.hrplus.utils.ext.getString
import com.selbelia.resource.R
import java.io.Serializable

data class MomentsLikeBean(
    val userId: String? = null,
    val userName: String? = null,
    val toUserId: String? = null,
    val code: String? = null,
    val toUserName: String? = null,
    val curImage: String? = null,
    val firstName:String?=null,
    val firstNameColor:String?=null,
    val resignationFlag: String? = null,
    @Expose
    val postCode: String? = null
) : Serializable {
    /**
     * When resignationFlag is exactly "1", this appends "/" and the logged_out string resource to
     * userName. Any other value, including null, returns userName unchanged.
     */
    val showName:String?
        get() = if(resignationFlag=="1") userName+"/"+getString(R.string.logged_out) else userName
}
