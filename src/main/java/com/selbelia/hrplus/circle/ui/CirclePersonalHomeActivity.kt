/*
 * Shows one user's moments profile page: a header with avatar, name, organization path and a
 * follow button, above tabs built from PersonalHomePageAdapter for posts, followed users and fans.
 * showLoading asks MomentViewModel for the profile of mUserId, and the observers set in initData
 * store it in userBean and redraw the header and tab counts. A follow click sends a FollowBean
 * through the view model, and the result updates the button and broadcasts a new fan total through
 * MomentsUtils, whose delete and refresh-total listeners keep userBean's counts and the tab labels
 * in step. As the app bar collapses, each tab moves its count from a separate view into its label,
 * and each tab's custom view keeps that state in its tag.
 */
package com.selbelia.hrplus.circle.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.noober.background.drawable.DrawableCreator
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.circle.R
import com.selbelia.hrplus.circle.adapter.PersonalHomePageAdapter
import com.selbelia.hrplus.circle.bean.FollowBean
import com.selbelia.hrplus.circle.bean.MomentUserBean
import com.selbelia.hrplus.circle.databinding.CircleActivityPersonalHomeBinding
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.circle.vm.MomentState
import com.selbelia.hrplus.circle.vm.MomentViewModel
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.common.widget.MyCollapsingToolbarLayout
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.bind
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.reducePagerSwipeSensitivity
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setInvisible
import com.selbelia.hrplus.utils.ext.setVisible
import kotlin.math.absoluteValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.selbelia.resource.R as ResR

@RouterUri(
    path = [
        "/moments/personal",
    ]
)
class CirclePersonalHomeActivity :
    BaseActivity<CircleActivityPersonalHomeBinding>() {

    /** Made on first use: initView (which runs before initData) builds a tab for each of its pages. */
    private val mPagerAdapter by lazy { PersonalHomePageAdapter(this, mUserId.orEmpty()) }
    /**
     * Profile of the shown user, null until the first successful momentUser result; its counts are
     * then edited in place by the follow, delete and refresh-total handlers.
     */
    private var userBean: MomentUserBean? = null
    private val viewModel: MomentViewModel by viewModel()

    private val mLoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Bound under the key "user_id", falling back to the logged-in user's id, or an empty string
     * when there is no login info, so an empty id is passed on rather than null.
     */
    private var mUserId: String? by bind("user_id", LoginService.getUserInfoSync()?.userId ?: "")

    /**
     * Every call, whether the flag is true or false, also requests the profile for mUserId; the
     * result reaches the momentUser observer in initData.
     */
    override fun showLoading(showLoading: Boolean) {
        super.showLoading(showLoading)
        viewModel.getMomentUser(mUserId.orEmpty())
    }

    /**
     * 头部展开的时候，显示文字，收进去的时候，显示数字，因为收进去的时候位置太窄
     */
    private fun updateTabTexts(isExpand: Boolean) {
        // Called from the app bar offset listener for every tab; the state goes into each custom
        // view's tag so that updateTabCount and the tab selection listener can later pick the
        // matching label format and colors.
        binding?.tablayout?.let {
            for (i in 0 until it.tabCount) {
                val tab = it.getTabAt(i)
                val tabView = tab?.customView
                tabView?: continue
                tabView.tag = isExpand
                if (isExpand) {
                    tabView.findViewById<View>(R.id.tv_count).setVisible()
                } else {
                    tabView.findViewById<View>(R.id.tv_count).setInvisible()
                }

                val detailText = tabView.findViewById<TextView>(R.id.tv_label)
                detailText?.run {
                    this.text = when (i) {
                        0 -> {
                            val builder = StringBuilder()
                            builder.append(ResR.string.dynamic.resToString())
                            // Before a profile loads, the collapsed label shows a dash in place of
                            // the number.
                            if (!isExpand) builder.append(userBean?.postTotal ?: "-")
                            builder
                        }
                        1 -> {
                            val builder = StringBuilder()
                            builder.append(ResR.string.follow.resToString())
                            if (!isExpand) builder.append(userBean?.gzTotal ?: "-")
                            builder
                        }
                        else -> {
                            val builder = StringBuilder()
                            builder.append(ResR.string.fans.resToString())
                            if (!isExpand) builder.append(userBean?.fsTotal ?: "-")
                            builder
                        }
                    }
                }
                val tv = tabView.findViewById<TextView>(R.id.tv_label)
                // Four colors: selected and expanded c_2A65FF, selected and collapsed c_0256FF,
                // unselected and expanded c_8B8B8B, unselected and collapsed c_666666; the tab
                // listener uses the same pairs.
                val select = binding?.tablayout?.selectedTabPosition == i
                tv.setTextColor(
                    ColorUtils.getColor(
                        if (select)
                            (if (isExpand) ResR.color.c_2A65FF else ResR.color.c_0256FF)
                        else (if (isExpand) ResR.color.c_8B8B8B else ResR.color.c_666666)
                    )
                )
            }
        }
    }

    /**
     * Writes one tab's count, picking the total by index: 0 posts, 1 followed users, any other
     * index fans; it does nothing until a profile is loaded.
     */
    private fun updateTabCount(tablayout: TabLayout, i: Int) {
        if (userBean == null) return
        val tab = tablayout.getTabAt(i)
        val tabView = tab?.customView
        tabView?: return
        val tabCount = tabView.findViewById<TextView>(R.id.tv_count)
        tabCount?.run {
            this.text = when (i) {
                0 -> userBean?.postTotal.toString()
                1 -> userBean?.gzTotal.toString()
                else -> userBean?.fsTotal.toString()
            }
        }
        // The tag is set only by updateTabTexts, so while it is unset or false the number is also
        // appended to the label, the same as the collapsed format.
        val isExpand = tabView.tag
        tabView.findViewById<TextView>(R.id.tv_label)?.run {
            this.text = when (i) {
                0 -> {
                    val builder = StringBuilder()
                    builder.append(ResR.string.dynamic.resToString())
                    if (isExpand != true) builder.append(userBean?.postTotal.toString())
                    builder
                }
                1 -> {
                    val builder = StringBuilder()
                    builder.append(ResR.string.follow.resToString())
                    if (isExpand != true) builder.append(userBean?.gzTotal.toString())
                    builder
                }
                else -> {
                    val builder = StringBuilder()
                    builder.append(ResR.string.fans.resToString())
                    if (isExpand != true) builder.append(userBean?.fsTotal.toString())
                    builder
                }
            }
        }
    }

    /**
     * A null status is shown the same as not followed: the follow text on a c_0256FF background,
     * with 13dp rounded corners in both states.
     */
    private fun updateFollowButton(followStatus: Boolean?) {
        binding?.tvFollow?.text =
            (if (followStatus == true) ResR.string.followed.resToString() else ResR.string.follow.resToString())
        binding?.tvFollow?.background = DrawableCreator.Builder()
            .setSolidColor(
                ColorUtils.getColor(
                    if (followStatus == true) ResR.color.c_C5C5C5 else ResR.color.c_0256FF
                )
            )
            .setCornersRadius(
                13.dpToPxFloat()
            ).build()
    }

    private fun updateHeader(it: MomentUserBean) {
        binding?.ivHead?.load(it.curImage, it.userName, it.firstNameColor)
        binding?.tvName?.text = it.showName
        binding?.tvPosition?.text = it.orgPathName

        // The button stays hidden on the logged-in user's own page, and initView skips its click
        // listener in the same case.
        if (LoginService.getUserInfoSync()?.userId != it.userId) {
            binding?.tvFollow?.setVisible()   //不是自己才显示关注按钮
            updateFollowButton(it.followStatus)
        }

        // Refreshes every tab's count, since a new profile may change all three totals at once.
        binding?.tablayout?.let { tablayout ->
            for (i in 0 until tablayout.tabCount) {
                updateTabCount(tablayout, i)
            }
        }
    }

    override fun initData() {
        super.initData()

        viewModel.observeProperty(MomentState::momentUser) {
            it.onFail {
                // A failure with no error object carries a message to show; any other failure is
                // shown as a network error.
                if (it.error == null) ToastUtil.showToast(it.msg) else
                    ToastUtil.showNetworkErrorToast()
            }
            it.onSuccess {
                userBean = it
                updateHeader(it)
            }
        }

        //监听关注用户
        viewModel.observeProperty(MomentState::followResult) {
            // Shared by the success path and the successful-failure branch below; it does not
            // change userBean.fsTotal itself but broadcasts the new total, which the
            // onRefreshTotal listener below applies when mUserId matches.
            val success: (FollowBean) -> Unit = { bean ->
                mLoadingDialog.dismiss()
                userBean?.followStatus = bean.followStatus
                updateFollowButton(bean.followStatus)
                MomentsUtils.notifyRefreshTotal(
                    Triple(
                        "fs",
                        mUserId.orEmpty(),
                        if (bean.followStatus == true) userBean?.fsTotal?.plus(1)
                            ?: 0 else (userBean?.fsTotal?.minus(1)) ?: 0
                    )
                )
            }
            it.onSuccess(success)
            it.onFail {
                mLoadingDialog.dismiss()
                // A failed result can still report isSuccessful; its payload, read by invoking it,
                // then goes through the same success path, and a null payload does nothing.
                if (it.isSuccessful()) {
                    val params = it()
                    params?.let(success)
                } else {
                    mLoadingDialog.dismiss()
                    if (it.error == null) ToastUtil.showToast(it.msg) else
                        ToastUtil.showNetworkErrorToast()
                }
            }
        }

        MomentsUtils.onDelete(this) {
            // Only deletions of this user's own moments change the posts count shown here.
            if (mUserId == it.userId) {
                userBean?.let {
                    // A null postTotal stays null after the decrement.
                    it.postTotal = it.postTotal?.minus(1)
                }
                binding?.tablayout?.let {
                    updateTabCount(it, 0)
                }
            }
        }

        // The Triple holds the kind of total ("gz" for followed users, "fs" for fans), the user id
        // it belongs to and the new value.
        MomentsUtils.onRefreshTotal(this) {
            if (mUserId == it.second) {
                if (it.first == "gz") {
                    // The tab is only redrawn when the value really changes, for example when
                    // fsTotal 10 becomes 11.
                    if ((userBean?.gzTotal == it.third).not()) {
                        userBean?.gzTotal = it.third
                        binding?.tablayout?.let {
                            updateTabCount(it, 1)
                        }
                    }
                } else if (it.first == "fs") {
                    if ((userBean?.fsTotal == it.third).not()) {
                        userBean?.fsTotal = it.third
                        binding?.tablayout?.let {
                            updateTabCount(it, 2)
                        }
                    }
                }
            }
        }
    }

    override fun updateStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setLightMode(this, true)
    }

    override fun initView() {
        super.initView()
        // Checked once when the view is built: on the logged-in user's own page the follow button
        // gets no click handler at all.
        if (mUserId != LoginService.getUserInfoSync()?.userId) {
            binding?.tvFollow?.onThrottledClick {
                // Decides which event name is tracked; a null status counts as not followed.
                val followed = userBean?.followStatus == true

                StatisticUtil.trackEvent(
                    "moments_click", mapOf(
                        "click_name" to if (followed) "click_cancel_follow" else "click_follow"
                    )
                )

                // Clicks before the profile has loaded send nothing.
                userBean?.run {
                    viewModel.follow(
                        FollowBean(
                            toUserId = userBean?.userId,                //关注用户id
                            toUserName = userBean?.userName,            //关注用户名
                            toUserNo = userBean?.userNo,                //关注用户工号
                            userId = LoginService.getUserInfoSync()?.userId,          //登陆用户id
                            userName = LoginService.getUserInfoSync()?.username,          //登陆用户名
                            userNo = LoginService.getUserInfoSync()?.userNo,          //登陆用户工号
                            followStatus = userBean?.followStatus      //关注状态
                        )
                    )
                }
            }
        }

        binding?.tbTitle?.onLeftClick {
            this.finish()
        }

        // updateStatusBar makes the status bar transparent, so the header and toolbar are pushed
        // down by its height to keep clear of it.
        binding?.clHeadInfo?.let { BarUtils.addMarginTopEqualStatusBarHeight(it) }
        binding?.toolbar?.let { BarUtils.addMarginTopEqualStatusBarHeight(it) }

        // One tab per adapter page; the pager adapter is created here on first use.
        for (i in 0 until mPagerAdapter.itemCount) {
            val tab = binding?.tablayout?.newTab()
            tab?.setCustomView(R.layout.circle_view_personal_tab)
            when (i) {
                0 -> {
                    tab?.customView?.findViewById<TextView>(R.id.tv_label)?.run {
                        this.text = ResR.string.dynamic.resToString()
                    }
                    // TabLayout selects the first tab added but the selection listener is attached
                    // later, so tab 0's count is given the selected color by hand.
                    tab?.customView?.findViewById<TextView>(R.id.tv_count)?.run {
                        this.setTextColor(ColorUtils.getColor(ResR.color.c_006CFE))
                    }
                }
                1 -> {
                    tab?.customView?.findViewById<TextView>(R.id.tv_label)?.run {
                        this.text = ResR.string.follow.resToString()
                    }
                }
                else -> {
                    tab?.customView?.findViewById<TextView>(R.id.tv_label)?.run {
                        this.text = ResR.string.fans.resToString()
                    }
                }
            }
            tab?.let {
                binding?.tablayout?.addTab(it)
            }
        }

        binding?.viewpager?.reducePagerSwipeSensitivity()
        // Keeps the tab strip in step with swipes; selecting a tab that is already selected only
        // reaches onTabReselected, which does nothing, so the two listeners do not loop.
        binding?.viewpager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding?.tablayout?.let {
                    it.selectTab(it.getTabAt(position))
                }
            }
        })
        binding?.viewpager?.adapter = mPagerAdapter
        binding?.tablayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.run {
                    this.findViewById<TextView>(R.id.tv_count)?.run {
                        this.setTextColor(ColorUtils.getColor(ResR.color.c_006CFE))
                    }
                }
                tab.customView?.run {
                    this.findViewById<TextView>(R.id.tv_label)?.run {
                        this.setTextColor(
                            ColorUtils.getColor(
                                if (tab.customView?.tag == true) ResR.color.c_2A65FF else ResR.color.c_0256FF
                            )
                        )
                    }
                }
                // Moves the pager when a tab is tapped; for a swipe the pager is already on this
                // page.
                binding?.viewpager?.setCurrentItem(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.run {
                    this.findViewById<TextView>(R.id.tv_count)?.run {
                        this.setTextColor(ColorUtils.getColor(android.R.color.black))
                    }
                }
                tab.customView?.run {
                    this.findViewById<TextView>(R.id.tv_label)?.run {
                        this.setTextColor(ColorUtils.getColor(if (tab.customView?.tag == true) ResR.color.c_8B8B8B else ResR.color.c_666666))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // While the collapsed scrim shows, the root is plain white; otherwise it gets the light
        // blue to white gradient behind the expanded header.
        binding?.ctl?.setOnScrimShowListener(object :
            MyCollapsingToolbarLayout.OnScrimShowListener {
            override fun onScrimShowChange(
                layout: MyCollapsingToolbarLayout,
                isScrimeShow: Boolean
            ) {
                if (isScrimeShow) {
                    binding?.root?.setBackgroundColor(Color.WHITE)
                } else {
                    binding?.root?.background = DrawableCreator.Builder()
                        .setGradientColor(
                            ColorUtils.getColor(ResR.color.c_E2EFFF),
                            ColorUtils.getColor(android.R.color.white)
                        )
                        .setGradientAngle(0)
                        .build()
                }
            }
        })

        binding?.appbar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { barLayout, verticalOffset ->
            val range =
                (barLayout?.totalScrollRange?.minus(22.dpToPx())) ?: 0
            updateTabTexts((verticalOffset.absoluteValue) <= range)
        })
    }
}
