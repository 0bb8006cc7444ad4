/*
 * Holds one shared composable lambda that draws a 20dp indicator, centred in the banner's Box, for
 * a BannerState.
 */
package com.selbelia.hrplus.common.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 默认指示器在中心
 * */
internal object ComposableSingletonsBannerKt {
  /**
   * As an object property, the lambda is created once and the same instance is reused wherever it
   * is read.
   */
  val bannerLambda: @Composable BoxScope.(BannerState) -> Unit =
      { bannerState: BannerState ->
          BannerIndicator(bannerState = bannerState,
              modifier = Modifier
                  .size(20.dp)
                  .align(Alignment.Center))
      }
}
