/*
 * Draws the pull-to-refresh header for the home screen: a full-width box of fixed height that
 * centers a looping Lottie animation. The animation asset is picked from the refresh state and the
 * current pull offset, so the header swaps animations as the user drags past the header height and
 * when refreshing ends.
 */
package com.selbelia.hrplus.home.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selbelia.hrplus.common.compose.refresh.MySwipeRefreshState

@Composable
fun BoxScope.HomeRefreshHeader(
    modifier: Modifier,
    state: MySwipeRefreshState,
    indicatorHeight: Dp
) {
    // Converts the pull offset from px to dp and keeps at least 30dp; e.g. a 50px offset at
    // density 2 gives 25dp, so 30dp is used.
    val indicatorSize = max(30.dp, with(LocalDensity.current) { state.progress.offset.toDp() })
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(indicatorHeight),
        contentAlignment = Alignment.Center,
    ) {
        val composition: LottieComposition? by if (state.isRefreshing) {
            // Both sides are in pixels: an offset up to the header height selects refresh1, a pull
            // beyond it selects refresh2.
            if (state.progress.offset <= LocalDensity.current.run { indicatorHeight.toPx() }) {
                rememberLottieComposition(LottieCompositionSpec.Asset(("refresh1.json")), imageAssetsFolder = "images")
            } else {
                rememberLottieComposition(LottieCompositionSpec.Asset(("refresh2.json")), imageAssetsFolder = "images")
            }

        } else {
            // Outside refreshing, refresh3 is loaded regardless of offset.
            rememberLottieComposition(LottieCompositionSpec.Asset(("refresh3.json")), imageAssetsFolder = "images")
        }
        //动画属性设置
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = LottieConstants.IterateForever, //重复次数
            isPlaying = true,
            speed = 1f
        )

        // The composition is null while its asset loads, and nothing is drawn until then; progress
        // is read through a lambda on each frame.
        LottieAnimation(
            composition = composition,
            progress = {
                progress
            },
            modifier = Modifier.size(36.dp)
        ) //执行动画
    }
}
