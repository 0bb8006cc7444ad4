/*
 * Defines the app's palette as top-level Color constants in ARGB hex, and builds the light
 * Material3 color scheme that SanyTheme applies.
 */
package com.selbelia.hrplus.common.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

val primary       = Color(0xFF2A65FF)
val secondary     = Color(0xFF060220)
val tertiary      = Color(0xFF838190)
val onPrimary     = Color(0xFF181818)
val onSecondary   = Color(0xFF3662EC)
val primaryContainer   = Color(0xFF5C5C5C)
val error         = Color(0xFFF65160)
val onError       = Color(0xFF808497)
val surface       = Color(0xFFE4E6E8)
val background    = Color(0xFFE3E3E3)
val black         = Color.Black
val white         = Color.White
val onSurface     = Color(0xFF21252E)
val outline       = Color(0x99FFFFFF)
val scrim         = Color(0xE6000000)
val surfaceVariant     = Color(0xFFE5E5E5)

/**
 * Only primary, onPrimary, background and surface are overridden, with background and surface both
 * white; every other slot keeps the Material3 light default.
 */
val lightColorScheme: ColorScheme = lightColorScheme(
    primary = primary,
    onPrimary = white,
    background = white,
    surface = white
)
