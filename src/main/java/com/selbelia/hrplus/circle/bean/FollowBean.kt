/*
 * Holds one follow relation between a user and a target user, and builds display names marking
 * resigned users with a localized logged-out suffix.
 */
package com.selbelia.hrplus.circle.bean

import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R

data class FollowBean(
    var id: Int? = null,
    var code: String? = null,
    var status: Int? = null,
    var tenantId: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null,
    var curImage: String? = null,
    var followStatus: Boolean? = null,
    var orgPathName: String? = null,
    var toUserId: String? = null,
    var toUserName: String? = null,
    var toUserNo: String? = null,
    var userId: String? = null,
    var userName: String? = null,
    var userNo: String? = null,
    var firstName: String? = null,
    var firstNameColor: String? = null,
    val resignationFlag: String? = null,
) {
    //员工显示名字
    fun getShowName(): String? {
        // Only the string "1" counts as resigned; with it a null userName renders as "null/" plus
        // the label, otherwise userName returns unchanged.
        return if ("1" == resignationFlag) {
            "$userName/" + resToString(R.string.logged_out)
        } else {
            userName
        }
    }

    //员工显示名字
    fun getToShowName(): String? {
        // Same rule as getShowName, applied to toUserName.
        return if ("1" == resignationFlag) {
            "$toUserName/" + resToString(R.string.logged_out)
        } else {
            toUserName
        }
    }
}
