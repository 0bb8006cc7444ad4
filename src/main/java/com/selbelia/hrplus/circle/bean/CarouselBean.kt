/*
 * Holds an optional picture URL and target URL, both defaulting to null.
 */
package com.selbelia.hrplus.circle.bean

data class CarouselBean(
    val pictureUrlM: String? = null,
    val targetUrlM: String? = null,
)
