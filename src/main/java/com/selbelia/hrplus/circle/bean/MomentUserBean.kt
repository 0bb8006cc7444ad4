/*
 * Holds one user's profile and counters for the circle screens and can be passed between Android
 * components as a Parcelable or by Java serialization. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.selbelia.hrplus.circle.bean

import android.os.Parcel
import android.os.Parcelable
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import java.io.Serializable

data class MomentUserBean(
    val curImage: String? = null,
    val firstName: String? = null,
    val firstNameColor: String? = null,
    var followStatus: Boolean? = null,
    var fsTotal: Int? = null,
    var gzTotal: Int? = null,
    val orgPathName: String? = null,
    var postTotal: Int? = null,
    val userId: String? = null,
    val userName: String? = null,
    val userNo: String? = null,
    val resignationFlag: String? = null //1离职
) : Parcelable, Serializable {

    /**
     * Computed on each read and kept out of the constructor, so it is neither parcelled nor part
     * of equals; for userName "A" with flag "1" it gives "A/" plus the logged_out string,
     * otherwise just userName.
     */
    val showName: String?
        get() {
            return if (resignationFlag == "1") {
                "$userName/${resToString(R.string.logged_out)}"
            } else {
                userName
            }
        }


    /**
     * Reads must keep writeToParcel's order and call types; the nullable Boolean and Int fields
     * use readValue so a written null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(curImage)
        parcel.writeString(firstName)
        parcel.writeString(firstNameColor)
        parcel.writeValue(followStatus)
        parcel.writeValue(fsTotal)
        parcel.writeValue(gzTotal)
        parcel.writeString(orgPathName)
        parcel.writeValue(postTotal)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(userNo)
        parcel.writeString(resignationFlag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MomentUserBean> {
        override fun createFromParcel(parcel: Parcel): MomentUserBean {
            return MomentUserBean(parcel)
        }

        override fun newArray(size: Int): Array<MomentUserBean?> {
            return arrayOfNulls(size)
        }
    }

}
