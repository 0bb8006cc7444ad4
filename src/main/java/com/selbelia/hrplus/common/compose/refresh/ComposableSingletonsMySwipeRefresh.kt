/*
 * Holds one reusable composable lambda, run in a BoxScope, that passes its Modifier,
 * MySwipeRefreshState and Dp arguments in the same order to LoadingIndicatorSample.
 */
package com.selbelia.hrplus.common.compose.refresh

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object ComposableSingletonsMySwipeRefresh {
  
  val swipeRefreshLambda: @Composable BoxScope.(Modifier, MySwipeRefreshState, Dp) -> Unit = { m, s
                                                                                               , f ->
    LoadingIndicatorSample(m,s,f,) }
  
}
