package com.selbelia.hrplus.common.theme

import androidx.compose.material3.Typography

/**
 * The app's text styles, given to MaterialTheme by SanyTheme; screens read titleLarge and bodyLarge
 * from it. The Material 3 defaults.
 */
val typography = Typography()
