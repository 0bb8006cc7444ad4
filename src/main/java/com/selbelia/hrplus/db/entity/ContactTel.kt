/*
 * Room entity for the contactTel table, keyed by the non-null userId; every other column is a
 * nullable string that defaults to empty.
 */
package com.selbelia.hrplus.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 通讯录联系人
 */
@Entity(tableName = "contactTel")
class ContactTel(
    @PrimaryKey
    var userId: String,
    var userName: String? = "",
    var firstName: String? = "",
    var firstNameColor: String? = "",
    var mobile: String? = "",
    var positionName: String? = "",
    var orgText: String? = ""
){
    /**
     * Only userId is quoted, because the other fields may be null.
     */
    override fun toString(): String =
        "ContactTel(userId='$userId', userName=$userName, firstName=$firstName, " +
                "firstNameColor=$firstNameColor, mobile=$mobile, positionName=$positionName, orgText=$orgText)"
}
