/*
 * Supplies the guide ViewPager2 with one GuideFragment per position. The page count is decided
 * once, from LanguageConfig.isDomestic, when the companion object is first used. Each created
 * fragment is also stored in a sparse array keyed by its position.
 */
package com.selbelia.hrplus.splash.ui.adapter

import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selbelia.hrplus.splash.ui.GuideFragment
import com.selbelia.hrplus.utils.LanguageConfig

/**
 * Number of pages depends on LanguageConfig.isDomestic: four pages when it is true, three
 * otherwise.
 */
class GuideAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        /**
         * This is read only once, so a later change to isDomestic does not change the page count.
         */
        private val PAGECOUNT = if (LanguageConfig.isDomestic) {
            4
        } else {
            3
        }

        fun getPageCount(): Int {
            return PAGECOUNT
        }
    }

    private val fragments = SparseArrayCompat<Fragment>(PAGECOUNT)

    override fun createFragment(position: Int): Fragment {
        return GuideFragment.newInstance(position).also {
            fragments.put(position, it)
        }
    }

    override fun getItemCount() = PAGECOUNT
}
