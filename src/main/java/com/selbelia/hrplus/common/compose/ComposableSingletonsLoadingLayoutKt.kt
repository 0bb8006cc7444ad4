/*
 * Holds one shared composable lambda that shows LoadingLayout_Loading.
 */
package com.selbelia.hrplus.common.compose

import androidx.compose.runtime.Composable

/**
 * Created once, so every reader gets the same lambda instance.
 */
internal object ComposableSingletonsLoadingLayoutKt {
  /**
   * @description: 加载中
   * */
  val loadingLambda: @Composable () -> Unit = { LoadingLayout_Loading() }
}
