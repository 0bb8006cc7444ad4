/*
 * Runs a tabbed attendance screen whose ViewPager2 cannot be swiped, so pages change only through
 * clicks on the children of llTabs, which also set each tab's selected state. The starting tab
 * comes from firstSelect and is applied at the end of initView by simulating a tab click, so the
 * tab listeners must be attached before that call. As a WebService.WebListener it hides the bottom
 * group while the reporting web view can go back. Back presses go to the current page's fragment
 * first. The add button toggles an animated panel of shortcuts that open paths under
 * NetUtils.baseH5Url.
 */
package com.selbelia.hrplus.map.checkin.ui

import androidx.core.view.isVisible
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.domain.service.WebService
import com.selbelia.hrplus.map.checkin.adapter.AttendanceAdapter
import com.selbelia.hrplus.map.databinding.MapActivityAttendanceBinding
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisible

@RouterUri(
    path = ["/map/attendance", "attendance"]
)
class AttendanceActivity : BaseActivity<MapActivityAttendanceBinding>(), WebService.WebListener {

    val pagerAdapter by lazy { AttendanceAdapter(this) }

     var firstSelect: Int by IntentIntProperty("tab", 0)

     fun clickTab(position: Int) {
        // Out-of-range positions, such as a bad tab parameter, are ignored, and the pager stays on
        // its default page.
        if (position in 0 until pagerAdapter.itemCount) {
            binding?.llTabs?.getChildAt(position)?.performClick()
        }

    }


     fun selectTab(position: Int) {
        binding?.llTabs?.let {
            for (i in 0 until it.childCount) {
                it.getChildAt(i).isSelected = position == i
            }
        }
    }


     /**
      * Every web callback routes here, so the bottom group tracks the web history on each title,
      * URL or progress update.
      */
     fun updateBottomVisibility(web: WebService.WebAction) {
        if (web.canGoBack()) {
            binding?.gBottom?.setGone()
        } else {
            binding?.gBottom?.setVisible()
        }
    }

     fun animateDialog(visible: Boolean) {
        // Showing first snaps the content 269dp down and then slides it to 0. Hiding slides it to
        // 269dp and sets flDialog gone only in the end action, so the exit animation stays
        // visible.
        val distance = 269.dpToPxFloat
        if (visible) {
            binding?.flDialog.setVisible()
             binding?.flDialogContent?.translationY = distance
            binding?.flDialogContent
                ?.animate()
                ?.translationY(0f)
                ?.setDuration(200)
            binding?.ivAdd?.animate()?.rotation(45f)?.setDuration(200)
        } else {
             binding?.flDialogContent?.translationY = 0f
            binding?.flDialogContent
                ?.animate()
                ?.translationY(distance)
                ?.withEndAction { binding?.flDialog.setGone() }
                ?.setDuration(200)
            binding?.ivAdd?.animate()?.rotation(0f)?.setDuration(200)
        }
    }

    override fun showLoading(show: Boolean) {}

    override fun onTitleReceived(web: WebService.WebAction, title: String?) {
        updateBottomVisibility(web)
    }

    override fun onUrlChanged(web: WebService.WebAction, url: String?) {
        updateBottomVisibility(web)
    }

    override fun onProgressChanged(web: WebService.WebAction, newProgress: Int) {
        updateBottomVisibility(web)
    }

    override fun onBackPressed() {
        val index = binding?.viewpager?.currentItem ?: 0
        // Uses the adapter's cached fragment first, then looks one up by the tag "f" plus the
        // index. A missing fragment or one that is not a BaseFragment counts as unhandled, so the
        // activity handles the back press.
        val fragment = (pagerAdapter.fragments[index] ?: supportFragmentManager.findFragmentByTag("f$index")) as? BaseFragment<*>
        val handled = fragment?.onBackPressed() ?: false
        if (!handled) {
            super.onBackPressed()
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding?.ivAdd.onThrottledClick {
            animateDialog(binding?.flDialog?.isVisible != true)
        }
        binding?.flDialog.onThrottledClick {
            animateDialog(false)
        }
        // The empty handler consumes clicks on the panel content so they do not reach flDialog,
        // which would close the panel.
        binding?.flDialogContent.onThrottledClick {}
        binding?.tvQingjia.onThrottledClick {
            RouterUtils.go(NetUtils.baseH5Url + "/moon/leave/apply")
        }
        binding?.tvJiaban.onThrottledClick {
            RouterUtils.go(NetUtils.baseH5Url + "/moon/overtime/apply")
        }
        binding?.tvBuka.onThrottledClick {
            RouterUtils.go(NetUtils.baseH5Url + "/moon/repair")
        }
        binding?.tvXiaojia.onThrottledClick {
            RouterUtils.go(NetUtils.baseH5Url + "/moon/revoke/apply-destroy")
        }
        binding?.tvYuancheng.onThrottledClick {
            RouterUtils.go(NetUtils.baseH5Url + "/moon/online/apply")
        }
        binding?.tvGoout.onThrottledClick {
            RouterUtils.go(NetUtils.baseH5Url + "/moon/outwork/apply")
        }
    }



    override fun updateStatusBar() {
        super.updateStatusBar()
        StatusBarUtil.setTransparentStatusBar(this)
    }

    override fun initView() {
        super.initView()
        // Keeps up to 4 pages on each side of the current one alive, so switching tabs does not
        // recreate nearby pages.
        binding?.viewpager?.offscreenPageLimit = 4
        binding?.viewpager?.adapter = pagerAdapter
        binding?.viewpager?.isUserInputEnabled = false
        binding?.llTabs?.let {
            for (i in 0 until it.childCount) {
                val tabView = it.getChildAt(i)
                tabView.setOnClickListener {
                    selectTab(i)
                    binding?.viewpager?.setCurrentItem(i, false)
                }
            }
        }
        clickTab(firstSelect)
    }
}
