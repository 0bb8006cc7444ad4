/*
 * Holds a button's Int icon, name and url, each null by default.
 */
package com.selbelia.hrplus.circle.bean

data class MomentsBtnBean(
    val icon: Int? = null,
    val name: String? = null,
    val url: String? = null
)
