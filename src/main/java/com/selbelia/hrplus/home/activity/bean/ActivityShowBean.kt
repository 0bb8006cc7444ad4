package com.selbelia.hrplus.home.activity.bean

/**
 * 活动展示对象
 */
data class ActivityShowBean(
    val img1: String? = null,
    val img2: String? = null,
    val isflip: Int? = null,
)
