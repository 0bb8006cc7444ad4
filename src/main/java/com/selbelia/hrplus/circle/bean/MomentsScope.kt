package com.selbelia.hrplus.circle.bean

//        发帖可见范围
data class MomentsScope(
    val code: String? = null,
    val name: String? = null
)
