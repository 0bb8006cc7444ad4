/*
 * Supplies the main moments feed and its title bar to MomentListFragment. loadPage walks the home
 * feed with the offSet cursor that each response returns, and a request for page 0 starts it over.
 * getTitleView builds a title bar sized for the status bar, with the user's avatar and the post,
 * inbox and search buttons, each of which logs an event before routing. It also subscribes this
 * provider to the "main_moments_count" bus channel. onChanged then uses the shared titleBinding to
 * show or hide the count badge, so badge updates only take effect once the title view has been
 * built.
 */
package com.selbelia.hrplus.circle.ui.provider

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.bean.MomentsUserBean
import com.selbelia.hrplus.circle.databinding.CircleViewMainTitleBinding
import com.selbelia.hrplus.circle.databinding.CircleViewMainTopBinding
import com.selbelia.hrplus.circle.repository.MomentRepository
import com.selbelia.hrplus.circle.ui.MomentListFragment
import com.selbelia.hrplus.circle.utils.ContentUtils
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.utils.LiveDataBus
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.matchParent
import com.selbelia.hrplus.utils.ext.setPaddingTop
import com.selbelia.hrplus.utils.ext.setVisibilityByFlag
import com.selbelia.hrplus.utils.ext.intOrDefault
import com.selbelia.hrplus.utils.ext.onThrottledClick
import org.koin.core.context.GlobalContext

class MomentsMain1Provider : MomentListFragment.Provider, Observer<Int> {

    private val repository by lazy {
        GlobalContext.get().get<MomentRepository>()
    }
    private var offSet: String? = null
    private var titleBinding: CircleViewMainTitleBinding? = null
    /**
     * Page 0 sends a null cursor. Later pages send the cursor stored from the previous response:
     * if page 0 returns offSet "a", page 1 requests with "a".
     */
    override suspend fun loadPage(pageIndex: Int, vararg args: Any?): List<MomentBean> {
        if (pageIndex == 0)
            offSet = null

        val result = repository.getHomeFeed(offSet)
        // The returned cursor is stored even when it is null, and a null list becomes an empty
        // page.
        offSet = result.offSet
        return result.list ?: emptyList()
    }

    override fun isInterceptEnabled(activity: Activity?): Boolean {
        return super.isInterceptEnabled(activity)
    }

    override fun getTitleView(fragment: Fragment): View? {
        titleBinding = CircleViewMainTitleBinding.inflate(LayoutInflater.from(fragment.context))
        // The height is 48dp plus the status bar height, and the same status bar height becomes
        // top padding. The 48dp of content therefore sits below the status bar.
        titleBinding?.root?.layoutParams = ViewGroup.LayoutParams(matchParent, dpToPx(48) + BarUtils.getStatusBarHeight())
        titleBinding?.root?.let { it.setPaddingTop(BarUtils.getStatusBarHeight()) }
        // The user info is read once here, and the head click below reuses this snapshot until
        // getTitleView runs again.
        val userInfo = ContentUtils.getUserInfo()
        titleBinding?.ivHead?.load(userInfo?.picUrl, userInfo?.username, userInfo?.firstNameColor)
        //发布
        titleBinding?.ivPost?.onThrottledClick {
            StatisticUtil.trackEvent("moments_click", mapOf("click_name" to "click_deliver"))
            RouterUtils.go("/moments/post", fragment.activity, 100)
        }
        //@
        titleBinding?.ivAt?.onThrottledClick {
            StatisticUtil.trackEvent("moments_click", mapOf("click_name" to "click_inbox"))
            RouterUtils.go("${NetUtils.baseH5Url}/isany/inbox")
        }
        //搜索
        titleBinding?.ivSearch?.onThrottledClick {
            StatisticUtil.trackEvent("moments_click", mapOf("click_name" to "click_search"))
            RouterUtils.go("/moments/search")
        }
        titleBinding?.ivHead?.onThrottledClick {
            ContentUtils.clickAt(MomentsUserBean(userInfo?.userId, userInfo?.username))
        }
        // The provider itself is the Observer, and the badge count arrives on this Int channel.
        val liveData = LiveDataBus.get().with("main_moments_count", Int::class.java)
        //先移除旧的订阅，再绑定到当前 fragment 的生命周期
        liveData.removeObserver(this)
        liveData.observe(fragment, this)
        return titleBinding?.root
    }

    override fun getHeaderView(fragment: Fragment): View? {
        return CircleViewMainTopBinding.inflate(LayoutInflater.from(fragment.context)).root
    }

    /**
     * The value goes through intOrDefault(0) and then to the badge, so 3 shows it and 0 hides it.
     */
    override fun onChanged(t: Int) {
        updateAtCount(t.intOrDefault(0))
    }

    /**
     * Only visibility changes here, not the badge text. If getTitleView has not run yet,
     * titleBinding is null and nothing happens.
     */
    private fun updateAtCount(count: Int) = titleBinding?.tvAtCount?.let {
        it.setVisibilityByFlag(count > 0)
    }
}
