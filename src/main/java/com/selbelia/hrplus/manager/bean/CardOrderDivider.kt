/*
 * Holds an optional divider label; the text may be null.
 */
package com.selbelia.hrplus.manager.bean

data class CardOrderDivider(
    val text: String? = null,
)
