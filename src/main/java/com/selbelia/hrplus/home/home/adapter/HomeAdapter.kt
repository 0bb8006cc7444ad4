/*
 * Supplies the six main tab pages to a ViewPager2. Each page fragment is built through RouterUtils
 * from a path, and every fragment created is stored in a sparse array by position. Callers can
 * then reach it without asking the FragmentManager.
 */
package com.selbelia.hrplus.home.home.adapter

import androidx.collection.SparseArrayCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.LanguageConfig
import com.selbelia.hrplus.utils.ext.ifTrueElse

class HomeAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Sized for six slots. A recreated page replaces its entry, and entries are never removed.
     */
    val fragments: SparseArrayCompat<Fragment> = SparseArrayCompat(getTabPaths().size)

    /**
     * The array is rebuilt on every call, so the first tab's path follows the current isDomestic
     * value.
     */
    private fun getTabPaths() = arrayOf(
        LanguageConfig.isDomestic.ifTrueElse("/home/galaxy", "/home"), //  首页
        "/message/msg/account_list",//消息
        "/circle/moment/main",//动态
        "/manager/service",//服务
        "/contact/list",//通讯录
        "/user/mine"   //  我的
    )

    override fun getItemCount(): Int = getTabPaths().size

    override fun createFragment(position: Int): Fragment {
        val paths = getTabPaths()[position]
        // Each page receives the argument "key" = "main".
        return RouterUtils.createFragment(paths!!, bundleOf("key" to "main"))
            .also { fragment ->
                fragments.put(position, fragment)
            }
    }
}
