/*
 * Carries a check-in Wi-Fi MAC through Android Parcels and tests whether the connected network's
 * BSSID suffix matches it.
 */
package com.selbelia.hrplus.map.checkin.bean

import android.os.Parcel
import android.os.Parcelable

import com.selbelia.hrplus.map.util.WifiUtil

/**
 * 签到wifi
 */
data class SignWifiInfo(
    val id: Int? = null,
    val mac: String? = null
) : Parcelable {
    /**
     * Reads id then mac, the same order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(mac)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 用当前连接wifi 后两位判断签到wifi是否属于其中
     */
    fun isMatch(m: String = WifiUtil.formattedBssid.takeLast(2)): Boolean {
        // endsWith of an empty suffix is always true, so an empty suffix is rejected first.
        if (m.isEmpty()) return false
        // Case-insensitive, so a mac ending "1f" matches "1F"; a null mac gives false.
        return mac?.endsWith(m, true) == true
    }


    companion object CREATOR : Parcelable.Creator<SignWifiInfo> {
        override fun createFromParcel(parcel: Parcel): SignWifiInfo {
            return SignWifiInfo(parcel)
        }

        override fun newArray(size: Int): Array<SignWifiInfo?> {
            return arrayOfNulls(size)
        }
    }


}
