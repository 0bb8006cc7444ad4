/*
 * Groups banner indicator colors, sizes and spacing, with separate values for the selected state.
 */
package com.selbelia.hrplus.common.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.selbelia.hrplus.common.theme.outline
import com.selbelia.hrplus.common.theme.white

data class BannerIndicatorConfig(
    val color: Color = white,
    val selectColor: Color = outline,
    val size: DpSize = DpSize(4.dp, 4.dp),
    val selectSize: DpSize = DpSize(8.dp, 4.dp),
    val space: Dp = 4.dp,
)
