/*
 * Shape set: small has square corners, medium rounds by 8dp, and large rounds by 50 percent for
 * pill-shaped ends.
 */
package com.selbelia.hrplus.common.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    small = RoundedCornerShape(0.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(50),
)
