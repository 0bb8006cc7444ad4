/*
 * Shows the orders screen as a tab strip above a ViewPager2, with one tab for each entry in the
 * adapter's tabs list, labelled by that pair's second value. Swiping a page selects the matching
 * tab, and selecting a tab sets the pager's current item, so the two stay in step in both
 * directions. The router opens it at /user/orders.
 */
package com.selbelia.hrplus.user.mine.ui

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.base.utils.enlargeViewPagerTouchSlop
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.user.databinding.UserActivityOrdersBinding
import com.selbelia.hrplus.user.mine.ui.adapter.OrdersPageAdapter

@RouterUri(path = ["/user/orders"])
class MyOrdersActivity : BaseActivity<UserActivityOrdersBinding>() {


    private val mPagerAdapter by lazy { OrdersPageAdapter(this) }

    override fun initView() {
        super.initView()
        binding?.apply {
            tbTitle.onLeftClick { finish() }

            // Tabs are added in the adapter's order, so a tab's position equals its page index,
            // and both listeners below rely on that.
            for (info in mPagerAdapter.tabs) {
                tablayout.newTab()?.apply {
                    text = info.second
                    tablayout.addTab(this)
                }
            }
            viewpager.enlargeViewPagerTouchSlop()

            /***
             * 注册viewPager滑动事件观察者，tabLayout滑动切换Item事件
             * */
            viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding?.tablayout?.apply { selectTab(getTabAt(position)) }
                }
            })
            viewpager.adapter = mPagerAdapter

            tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    (tab.customView as TextView?)?.textSize = 14f
                    // Moving the pager fires onPageSelected, which selects this same tab again.
                    // TabLayout routes that repeat to onTabReselected, which does nothing, so the
                    // two listeners do not loop.
                    binding?.viewpager?.currentItem = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    (tab.customView as TextView?)?.textSize = 14f
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }

    }
}
