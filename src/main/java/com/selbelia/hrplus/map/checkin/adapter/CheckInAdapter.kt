/*
 * Builds four ViewPager2 pages: tab 0 is the route /map/check_in created with no arguments, and
 * tabs 1 to 3 are web fragments that load an H5 URL. Created fragments are recorded by position in
 * fragments.
 */
package com.selbelia.hrplus.map.checkin.adapter

import androidx.collection.SparseArrayCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils

/**
 * 打卡考勤fragment适配器类
 */
class CheckInAdapter(fragmentActivity: FragmentActivity): FragmentStateAdapter(fragmentActivity) {

    /**
     * The page count comes from this array, so adding a tab means adding its route here.
     */
    private val tabPaths = arrayOf("/map/check_in", "/web/fragment", "/web/fragment", "/web/fragment")

    val fragments = SparseArrayCompat<Fragment>(tabPaths.size)

    private val urls = arrayOf(
        "${NetUtils.baseH5Url}/moon/attendance/apply-list",
        "${NetUtils.baseH5Url}/moon/attendance/statistics",
        "${NetUtils.baseH5Url}/moon/attendance/apply-my"
    )

    override fun getItemCount(): Int {
        return tabPaths.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = RouterUtils.createFragment(tabPaths[position])
        // Web tabs read urls shifted by one because tab 0 has no URL; for example, position 2
        // takes urls[1], the statistics page.
        when (position) {
            1, 2, 3 -> {
                fragment.arguments = bundleOf(
                    "url" to urls.getOrNull(position - 1).toString(),
                    "fitSystem" to true,
                    "customTitle" to true,
                    "lazy" to true,
                )
            }
        }
        fragments.put(position, fragment)
        return fragment
    }
}
