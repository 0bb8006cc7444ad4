/*
 * Finds the nearest scrolling container in a view tree by breadth-first search, testing each node
 * with isScrollableView; findScrollableView returns the receiver itself when nothing matches, and
 * null only for a null receiver.
 */
package com.selbelia.hrplus.common.widget

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.ScrollView
import androidx.core.view.ScrollingView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import java.util.concurrent.LinkedBlockingQueue

/**
 * 查找可滚动的View
 *
 * @param includeVp 是否包含[ViewPager]
 */
internal fun View?.findScrollableView(includeVp: Boolean = true): View? {
    if (this == null) return null
    // The queue starts with the receiver, so a scrollable receiver is returned at once;
    // breadth-first order makes the shallowest match win.
    val queue = LinkedBlockingQueue(listOf(this))
    var result: View? = null

    while (queue.isNotEmpty() && result == null) {
        val currentView = queue.poll() ?: continue

        when {
            // 如果当前View可滚动，并且不是包含ViewPager
            currentView.isScrollableView() -> if(!includeVp && currentView is ViewPager){
                val child = currentView.getChildAt(currentView.currentItem)
                if (child != null) queue.add(child)
            } else if(!includeVp && currentView is ViewPager2){
                val child = currentView.getChildAt(currentView.currentItem)
                if (child != null) queue.add(child)
            } else result = currentView
            // A group that is not scrollable queues all of its children, while the children of a
            // scrollable view are never searched.
            currentView is ViewGroup -> {
                for (i in 0 until currentView.childCount) {
                    val nextView = currentView.getChildAt(i)
                    queue.add(nextView)
                }
            }
        }
    }

    // 如果找不到，则返回自身
    return result ?: this
}

/**
 * 检查当前View是否可滚动
 *
 */
private fun View.isScrollableView(): Boolean {
    return this is AbsListView
            || this is ScrollView
            || this is ScrollingView
            || this is WebView
            || this is ViewPager2
            || this is ViewPager
}
