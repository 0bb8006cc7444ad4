/*
 * Immutable value holding a location code from the LOCATION_ constants (default LOCATION_NONE),
 * plus an offset and a fraction.
 */
package com.selbelia.hrplus.common.compose.refresh

import androidx.compose.runtime.Immutable

const val LOCATION_NONE = 0
const val LOCATION_TOP = 1
const val LOCATION_BOTTOM = 2

@Immutable
data class SwipeProgress(
    val location: Int = 0,
    val offset: Float = 0f,
    val fraction: Float = 0f,
)
