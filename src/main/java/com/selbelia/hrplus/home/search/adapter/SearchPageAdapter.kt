package com.selbelia.hrplus.home.search.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selbelia.hrplus.router.RouterUtils

class SearchPageAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private val tabPaths = arrayOf("/search/all", "/search/apps", "/search/contacts")
    /**
     * All three fragments are created, or taken back from saved state, up front, in the same
     * order as tabPaths, since position indexes both.
     */
    val fragments = arrayListOf<Fragment>(
        findOrCreateFragment(fragmentActivity, 0),
        findOrCreateFragment(fragmentActivity, 1),
        findOrCreateFragment(fragmentActivity, 2),
    )

    private fun findOrCreateFragment(activity: FragmentActivity, position: Int): Fragment =
        activity.supportFragmentManager.findFragmentByTag("f$position")
            ?: RouterUtils.createFragment(tabPaths[position])

    override fun createFragment(position: Int): Fragment {
        return RouterUtils.createFragment(tabPaths[position]).also { fragments[position] = it }
    }

    /**
     * The count comes from tabPaths, so a new path needs a matching fragment, or createFragment
     * goes out of bounds.
     */
    override fun getItemCount(): Int {
        return tabPaths.size
    }
}
