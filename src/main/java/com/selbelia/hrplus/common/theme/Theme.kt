/*
 * Wraps content in MaterialTheme with this package's light color scheme, typography and shapes,
 * which descendants read through MaterialTheme.
 */
package com.selbelia.hrplus.common.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun SanyTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = lightColorScheme,
        typography = typography,
        shapes = shapes,
        content = content
    )
}
