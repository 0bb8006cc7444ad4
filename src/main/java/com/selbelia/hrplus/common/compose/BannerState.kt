package com.selbelia.hrplus.common.compose

import androidx.compose.foundation.pager.PagerState
import com.selbelia.hrplus.utils.ext.intOrDefault
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * banner的状态类,包括状态和播放间隔
 * */
class BannerState(
    /** banner的总页数 */
    val pageCount: Int,
    /** banner轮播的时间间隔 */
    private val interval: Long = 3000L,
) {
    // 如果pageCount是1的话,设置maxPage为1,不需要循环
    val maxPage: Int
        get() = if (pageCount == 1) 1 else Int.MAX_VALUE
    // 初始显示第几页(最大页数的一半减去不足一轮banner的余数)
    val startPage = (maxPage / 2) - ((maxPage / 2) % pageCount)

    // 标记是否应该执行自动轮播
    var running = false

    // pagerState
    private var pagerState: PagerState? = null

    // 获取当前页
    val currentPage: Int
        get() = pagerState?.currentPage.intOrDefault(0)

    // 设置pagerState
    fun setPagerState(state: PagerState) {
        pagerState = state
    }

    /**
     * @description: 自动轮播
     * */
    suspend fun autoScrollLoop(
        /** 轮播时间间隔 */
        timeMillis: Long = interval,
    ) {
        // 如果页面只有一页,不进行轮播,直接返回
        if (pageCount == 1)
            // A single page has maxPage 1, so there is nothing to scroll to.
            return
        // 标记进入轮播状态
        running = true
        // 循环的执行轮播操作
        while (running) {
            // 先进行第一次延迟,然后播放动画
            delay(timeMillis)
            // At the last page jump back to startPage, which is a multiple of pageCount, so the
            // first banner shows again.
            if (currentPage >= maxPage - 1)
            // 如果当前页为最后一页,直接跳转到起始页面
                pagerState?.animateScrollToPage(startPage)
            else
            // 如果不是最后一页,继续向下滑动
                pagerState?.animateScrollToPage(page = currentPage + 1)
        }
    }

    /**
     * @description: 开始自动循环
     * */
    suspend fun start() {
        try {
            autoScrollLoop()
        } catch (e: Exception) {
            // 如果是主动取消的情况,就继续执行banner的自动轮播
            if (running && e is CancellationException) {
                // Cancellation while running is still true (e.g. an interrupted scroll) restarts
                // the loop; after stop() clears running, or when the coroutine itself is
                // cancelled, cancellation ends it.
                if (!currentCoroutineContext().isActive) throw e
                start()
            }
        }
    }

    /**
     * @description: 停止自动循环
     * */
    fun stop() {
        // With one page running is never set, so there is nothing to clear.
        if (pageCount == 1)
            return
        running = false
    }
}
