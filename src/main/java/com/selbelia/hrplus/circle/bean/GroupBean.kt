/*
 * Group record that goes into a Parcel as one Serializable: writeToParcel writes the whole object,
 * and createFromParcel reads it back and casts it.
 */
package com.selbelia.hrplus.circle.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 群组：群组列表、我的群组和群组详情头部共用。joinStatus 与 usersTotal、userVOList 在加入/退出后就地更新。
 * 作为 "show_data" 以 Parcelable 传给群组动态页，作为 "list" 以 Serializable 列表传给我的群组页。
 */
data class GroupBean(
    val id: String? = null,
    val code: String? = null,
    val groupName: String? = null,
    val groupImage: String? = null,
    val groupDesc: String? = null,
    var joinStatus: Boolean? = null,
    var usersTotal: Int? = null,
    var userVOList: List<MomentUserBean>? = null,
    val pv: String? = null,
    val uv: String? = null,
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every field, MomentUserBean items included, must be Serializable, or writing fails.
        parcel.writeSerializable(this)
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GroupBean> {
        override fun createFromParcel(parcel: Parcel): GroupBean = parcel.readSerializable() as GroupBean

        override fun newArray(size: Int): Array<GroupBean?> = arrayOfNulls(size)
    }
}
