/*
 * Holds one user's login data: token, organization, avatar and identifiers.
 */
package com.selbelia.cloudshield.bo

class LoginBo {
    var token: String = ""
    var orgName: String = ""
    var avatarUrl: String = ""
    var userName: String = ""
    var userNo: String = ""

    /**
     * avatarUrl is left out of this string.
     */
    override fun toString(): String {
        return "userName=$userName, userNo=$userNo, token=$token, orgName=$orgName"
    }
}
