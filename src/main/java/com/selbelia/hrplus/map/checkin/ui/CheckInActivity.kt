/*
 * Hosts the check-in pages in a ViewPager2 fed by CheckInAdapter, switched only through the row of
 * tab views in llTabs. The route runs the location-permission and GPS interceptors before opening
 * it. As a web listener, it hides the tab strip whenever the current web page has back history.
 * Back presses go to the visible fragment first. The starting tab comes from firstSelect and is
 * applied last in initListeners, after the tab click listeners exist.
 */
package com.selbelia.hrplus.map.checkin.ui

import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.domain.service.WebService
import com.selbelia.hrplus.domain.service.WebService.WebAction
import com.selbelia.hrplus.map.checkin.adapter.CheckInAdapter
import com.selbelia.hrplus.map.databinding.MapActivityCheckInBinding
import com.selbelia.hrplus.map.util.GPSUriInterceptor
import com.selbelia.hrplus.permission.LocationPermissionInterceptor
import com.selbelia.hrplus.statistic.IPageInfoProvider
import com.selbelia.hrplus.statistic.bean.PageInfo
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisible

@RouterUri(
    path = [  "/map/check_in", "check_in","signIn"],
    interceptors = [
        LocationPermissionInterceptor::class,
        GPSUriInterceptor::class
    ]
)
class CheckInActivity : BaseActivity<MapActivityCheckInBinding>(), IPageInfoProvider,
    WebService.WebListener {
    override fun showLoading(loading: Boolean) {
    }
    private val mPagerAdapter by lazy { CheckInAdapter(this) }

    // Initial tab, read from the "tab" extra or query parameter
    private var firstSelect by IntBindingDelegate("tab", 0)


    /**
     * The tab strip shows only while the web page has nothing to go back to, so tabs cannot be
     * switched mid-navigation.
     */
    private fun updateTabsVisibility(web: WebAction) {
        if (web.canGoBack()) {
            binding?.slTabs?.setGone()
        } else {
            binding?.slTabs?.setVisible()
        }
    }

    /**
     * Only the child at index is marked selected. An out-of-range index clears every tab.
     */
    private fun setSelectedTab(index: Int) {
        binding?.llTabs?.apply {
            repeat(childCount) { i ->
                getChildAt(i).isSelected = index == i
            }
        }
    }

    fun clickTab(index: Int) {
        // An invalid index is ignored and the pager stays on page 0. For example, with 3 items,
        // tab 5 does nothing.
        if (index in 0..< mPagerAdapter.itemCount) {
            binding?.llTabs?.apply {
                getChildAt(index)?.performClick()
            }
        }
    }

    override fun onTitleReceived(web: WebAction, title: String?) {
        updateTabsVisibility(web)
    }

    override fun onUrlChanged(web: WebAction, url: String?) {
        updateTabsVisibility(web)
    }

    override fun onProgressChanged(web: WebAction, newProgress: Int) {
        updateTabsVisibility(web)
    }

    override fun onBackPressed() {
        val index = binding?.viewpager?.currentItem ?: 0
        // If the adapter holds no fragment for this index, the fragment is looked up by the tag
        // "f" plus the position.
        val current = mPagerAdapter.fragments[index] ?: supportFragmentManager.findFragmentByTag("f$index")
        // Let the visible fragment consume the back press first
        if (current is BaseFragment<*> && current.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun getPageInfo(): PageInfo {
        return PageInfo(id = "app-clock-in", name = "签到")
    }

    override fun updateStatusBar() {
        super.updateStatusBar()
        StatusBarUtil.setTransparentStatusBar(this)
    }

    override fun initListeners() {
        super.initListeners()
        // Keeps up to four pages on each side of the current one alive.
        binding?.viewpager?.offscreenPageLimit = 4
        binding?.viewpager?.adapter = mPagerAdapter
        // Swiping is disabled, so the tabs are the only way to change pages.
        binding?.viewpager?.isUserInputEnabled = false
        binding?.llTabs?.apply {
            repeat(childCount) { i ->
                getChildAt(i).setOnClickListener {
                    setSelectedTab(i)
                    binding?.viewpager?.setCurrentItem(i, false)
                }
            }
        }
        // Works through performClick, so it needs the listeners above. For example, tab=1 selects
        // the second tab and shows page 1.
        clickTab(firstSelect)
    }
}
