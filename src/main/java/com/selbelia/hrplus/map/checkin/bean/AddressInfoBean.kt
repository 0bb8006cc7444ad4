/*
 * Holds a place's id, coordinates, distance and name, all nullable, and can be passed both as
 * Serializable and as Parcelable. The parcel constructor and writeToParcel must keep the same
 * field order, and CREATOR rebuilds instances through that constructor.
 */
package com.selbelia.hrplus.map.checkin.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 地点的基本信息包含位置的距离
 */
data class AddressInfoBean(
    var id: Int? = null,
    val lng: Double? = null,
    val lat: Double? = null,
    val distance: Double? = null,
    val name: String? = null,
) : Serializable, Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; the safe casts yield null for a null
     * value or a mismatched type instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(lng)
        parcel.writeValue(lat)
        parcel.writeValue(distance)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressInfoBean> {
        override fun createFromParcel(parcel: Parcel): AddressInfoBean {
            return AddressInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<AddressInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
