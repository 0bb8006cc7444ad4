package com.selbelia.hrplus.login.bean

import com.google.gson.annotations.SerializedName

//hr-ssc-bean
data class HrSscBean(
    @SerializedName("role-hrd-bp")
    val hrdBp: String? = null,
    @SerializedName("role-rz-member")
    val rzMember: String? = null

)
