/*
 * Supplies a ViewPager2 with four OrdersFragment pages, one per order status code. Tab titles are
 * resolved when the adapter is constructed.
 */
package com.selbelia.hrplus.user.mine.ui.adapter

import androidx.collection.SparseArrayCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.selbelia.hrplus.user.mine.ui.OrdersFragment
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R

class OrdersPageAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * The first value is the status code handed to the page, and the second is its title; array
     * order sets page positions.
     */
    val tabs: Array<Pair<Int, String>> = arrayOf(
        Pair(0, resToString(R.string.not_commit)),
        Pair(1, resToString(R.string.in_progress)),
        Pair(2, resToString(R.string.completed)),
        Pair(3, resToString(R.string.deprecated))
    )

    private val fragments = SparseArrayCompat<Fragment>(tabs.size)

    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * Each page receives its tab's code as "orderStatus" and is stored in fragments by position,
     * replacing any earlier entry if the page is recreated.
     */
    override fun createFragment(position: Int): Fragment =
        OrdersFragment().apply {
            arguments = bundleOf(
                "orderStatus" to tabs[position].first
            )
            fragments.put(position, this)
        }
}
