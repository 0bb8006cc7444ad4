/*
 * Supplies a shared composable lambda, receiving an AnimatedVisibilityScope, that shows only a
 * Material 3 circular progress indicator.
 */
package com.selbelia.hrplus.common.compose.refresh

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

internal object ComposableSingletonsLoadingIndicatorSample {
  
  val loadingIndicatorLambda: @Composable AnimatedVisibilityScope.() -> Unit = { CircularProgressIndicator() }
  
}
