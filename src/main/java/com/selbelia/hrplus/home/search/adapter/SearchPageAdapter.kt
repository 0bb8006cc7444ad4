package com.selbelia.hrplus.home.search.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selbelia.hrplus.router.RouterUtils

class SearchPageAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private val tabPaths = arrayOf("/search/all", "/search/apps", "/search/contacts")
    /**
     * All three fragments are created up front, in the same order as tabPaths, since position
     * indexes both.
     */
    val fragments = arrayListOf<Fragment>(
        RouterUtils.createFragment(tabPaths[0]),
        RouterUtils.createFragment(tabPaths[1]),
        RouterUtils.createFragment(tabPaths[2]),
    )

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The count comes from tabPaths, so a new path needs a matching fragment, or createFragment
     * goes out of bounds.
     */
    override fun getItemCount(): Int {
        return tabPaths.size
    }
}
