/*
 * Supplies the three pages of a personal home screen for the user id passed in the secondary
 * constructor. Position 0 is that user's moment list. Positions 1 and 2 are the same routed
 * "/circle/fans" fragment, with isFollow true and false respectively.
 */
package com.selbelia.hrplus.circle.adapter

import androidx.collection.SparseArrayCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selbelia.hrplus.circle.ui.CirclePersonalHomeActivity
import com.selbelia.hrplus.circle.ui.MomentListFragment
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.ext.withArguments

@Suppress("DEPRECATION")
class PersonalHomePageAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Stays empty when only the primary constructor is used.
     */
    private var mUserId = ""

    constructor(fragmentActivity: CirclePersonalHomeActivity, userId: String) : this(
        fragmentActivity
    ) {
        mUserId = userId
    }

    /**
     * Records the latest fragment created at each position, replacing any earlier instance.
     */
    private val fragments = SparseArrayCompat<Fragment>(3)

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            MomentListFragment().withArguments(
                "key" to "personal", "data" to arrayOf(mUserId)
            )
        } else {
            // Position 2 passes isFollow false.
            RouterUtils.createFragment(
                "/circle/fans",
                bundleOf(
                    "isFollow" to (position == 1),
                    "user_id" to mUserId
                )
            )
        }.also { fragments.put(position, it) }
    }

    override fun getItemCount(): Int {
        return 3
    }
}
