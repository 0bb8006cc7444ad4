/*
 * Holds a page's id, name, url, tag, category and icon, and makes it Parcelable so it can be
 * passed between Android components. writeToParcel writes the six fields in declaration order, and
 * the Parcel constructor reads them back in the same order, so the two must be changed together.
 */
package com.selbelia.hrplus.statistic.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 页面埋点
 *
 * @property id 页面Id
 * @property name 页面名称
 */
data class PageInfo(
    val id: String = "",
    val name: String = "",
    var url: String = "",
    val tag: String = "",
    val category: String = "",
    val appIcon: String? = null,
) : Parcelable {

    /**
     * Any string that reads back as null becomes an empty string, appIcon included.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(tag)
        parcel.writeString(category)
        parcel.writeString(appIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR field, and naming the companion object CREATOR provides
     * one.
     */
    companion object CREATOR : Parcelable.Creator<PageInfo> {
        const val KEY = "page_info"

        override fun createFromParcel(parcel: Parcel): PageInfo {
            return PageInfo(parcel)
        }

        override fun newArray(size: Int): Array<PageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
