/*
 * Mutable user id, name and image, plus read-only first-name display fields.
 */
package com.selbelia.hrplus.circle.bean

data class MomentsUserBean(
    var userId: String? = null,
    var userName: String? = null,
    var image: String? = null,
    val firstName:String?=null,
    val firstNameColor:String?=null

)
