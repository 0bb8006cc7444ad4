/*
 * Data holder whose four properties are all nullable and default to null.
 */
package com.selbelia.hrplus.user.mine.bean

data class DocContent(
    val isShowLable: Int? = null,
    val isShowValues: Int? = null,
    val lable: String? = null,
    val value: Any? = null
)
