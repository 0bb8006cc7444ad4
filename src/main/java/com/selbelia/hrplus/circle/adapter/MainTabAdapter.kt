/*
 * Supplies three ViewPager2 pages, each the same routed moment fragment created by RouterUtils
 * with a different key argument (main, new, follow). It records each created fragment by position
 * so the host can reach it through getFragments.
 */
package com.selbelia.hrplus.circle.adapter

import androidx.collection.SparseArrayCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selbelia.hrplus.router.RouterUtils

class MainTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val tabPaths = arrayOf(
        "/circle/moment" to bundleOf("key" to "main"),
        "/circle/moment" to bundleOf("key" to "new"),
        "/circle/moment" to bundleOf("key" to "follow")
    )

    /**
     * Holds the latest fragment for each position; createFragment overwrites the entry when the
     * pager recreates a page.
     */
    private val fragments = SparseArrayCompat<Fragment>(tabPaths.size)

    override fun getItemCount(): Int = tabPaths.size

    override fun createFragment(position: Int): Fragment {
        return RouterUtils.createFragment(tabPaths[position].first, tabPaths[position].second).apply {
            fragments.put(position, this)
        }
    }

    fun getFragments(): SparseArrayCompat<Fragment> = fragments
}
