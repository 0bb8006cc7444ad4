/*
 * Provides Compose pieces for a self-turning carousel. Banner builds a pager sized by
 * BannerState's maxPage and hands the pager state to BannerState. It also ties BannerState's start
 * and stop to the time the composable is on screen, and folds each page index into 0 until count
 * before content sees it. BannerIndicator reads currentPage and pageCount to draw one mark per
 * item.
 */
package com.selbelia.hrplus.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 轮播图: [count] pages in an endless pager (BannerState's maxPage, started at its startPage) that
 * turns by itself every interval while shown, with [indicator] drawn over it. [content] gets the
 * index of the item, 0 until count.
 */
@Composable
fun Banner(
    count: Int,
    modifier: Modifier = Modifier,
    bannerState: BannerState = remember(count) { BannerState(count) },
    indicator: @Composable BoxScope.(BannerState) -> Unit = ComposableSingletonsBannerKt.bannerLambda,
    content: @Composable (index: Int) -> Unit,
) {
    val pagerState = rememberPagerState(bannerState.startPage) { bannerState.maxPage }
    // Called on every recomposition, so BannerState always holds the pager currently in use.
    bannerState.setPagerState(pagerState)
    // stop() runs when the banner leaves the screen, before the cancelled loop sees its cancellation.
    DisposableEffect(bannerState) {
        onDispose { bannerState.stop() }
    }
    // Keyed on bannerState. A new state, such as the default one remembered anew when count
    // changes, cancels the old loop and starts another.
    LaunchedEffect(bannerState) {
        bannerState.start()
    }
    Box(modifier) {
        // Pages fold onto items by remainder; for example, count 3 maps page 7 to item 1.
        HorizontalPager(state = pagerState) { page ->
            content(page % count)
        }
        indicator(bannerState)
    }
}

/**
 * 指示器: one mark per page in a row, the current page's in selectColor and selectSize.
 */
@Composable
fun BannerIndicator(
    bannerState: BannerState,
    modifier: Modifier = Modifier,
    config: BannerIndicatorConfig = BannerIndicatorConfig(),
) {
    // Uses the same fold as Banner's content; for example, currentPage 5 with pageCount 3 marks
    // mark 2.
    val current = bannerState.currentPage % bannerState.pageCount
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(config.space, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(bannerState.pageCount) { page ->
            val selected = page == current
            Box(
                Modifier
                    .size(if (selected) config.selectSize else config.size)
                    .background(if (selected) config.selectColor else config.color, CircleShape)
            )
        }
    }
}
