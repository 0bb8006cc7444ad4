/*
 * Supplies the pages of a ViewPager2 in the attendance center: each page is a routed web fragment
 * given one of four H5 URLs plus display flags. Each created fragment is kept by position in
 * fragments so callers can reach it later.
 */
package com.selbelia.hrplus.map.checkin.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils

/**
 * 考勤中心fragment适配器类
 */
class AttendanceAdapter(fragmentActivity: FragmentActivity,
                        private val count: Int = 4): FragmentStateAdapter(fragmentActivity) {

    private val urls = arrayOf(
        "${NetUtils.baseH5Url}/moon/attendance/apply-my",
        "${NetUtils.baseH5Url}/moon/attendance/overview",
        "${NetUtils.baseH5Url}/moon/attendance/statistics?type=attendance",
        "${NetUtils.baseH5Url}/moon/attendance/apply-history"
    )

    val fragments = androidx.collection.SparseArrayCompat<Fragment>(count)

    override fun getItemCount(): Int {
        return count
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = RouterUtils.createFragment("/web/fragment")
        fragment.arguments = bundleOf(
            "url" to urls.getOrNull(position).toString(),
            "fitSystem" to true,
            "customTitle" to true,
            "lazy" to true,
        )
        // put replaces any earlier fragment at this position, so the array holds the latest
        // instance the pager created.
        fragments.put(position, fragment)
        return fragment
    }
}
