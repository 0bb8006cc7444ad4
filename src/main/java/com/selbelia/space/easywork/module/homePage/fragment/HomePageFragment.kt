/*
 * Runs a home screen made of a pull-to-refresh list of app categories, a four-column grid of
 * common apps that always ends with an "add app" entry, a collapsing app bar with shortcut
 * buttons, and a bottom logo that fades in at the end of the list and opens help when tapped.
 * loadData either fetches both lists through AppsRepository or triggers the refresh layout, whose
 * listener fetches them. The callbacks fill the two adapters and rebuild one tab per category, so
 * tab index and list position stay equal. The dragging and appBarExpanded fields link the scroll
 * listeners to tab selection and tab clicks. The callbacks write through nullable adapters that
 * initView creates, so results that arrive before initView are dropped.
 */
package com.selbelia.space.easywork.module.homePage.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.base.TabClickListener
import com.selbelia.hrplus.common.constants.LocalApp
import com.selbelia.hrplus.common.widget.showErr
import com.selbelia.hrplus.common.widget.showNone
import com.selbelia.hrplus.config.Config
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.home.ShortcutsHelper
import com.selbelia.hrplus.home.databinding.HomepageFragmentHomePageBinding
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.home.home.repository.AppsRepository
import com.selbelia.hrplus.net.NetResultException
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.skin.utils.SkinUtils
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.statistic.bean.PageInfo
import com.selbelia.hrplus.utils.BadgeUtils
import com.selbelia.hrplus.utils.FormatUtils
import com.selbelia.hrplus.utils.LiveDataBus
import com.selbelia.hrplus.utils.ext.floatOrDefault
import com.selbelia.hrplus.utils.ext.getDrawableRes
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setPaddingTop
import com.selbelia.hrplus.utils.ext.visible
import com.selbelia.space.easywork.module.homePage.adapter.AppItemClickListener
import com.selbelia.space.easywork.module.homePage.adapter.HomeAdapter
import com.selbelia.space.easywork.module.homePage.adapter.HomeRecommendAdapter
import com.selbelia.space.easywork.module.homePage.utils.ReportUtils
import com.selbelia.space.easywork.module.homePage.widget.FallObject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zy.multistatepage.state.SuccessState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jaaksi.rxcache.RxCache
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatSupportable
import java.util.ArrayList
import java.util.Date
import kotlin.math.abs
import kotlin.math.sqrt
import com.selbelia.resource.R
import com.selbelia.hrplus.home.R as HomeR

/**
 * Handles the shortcut clicks through onClick, reselection of its main tab through onTabClicked,
 * and skin changes through applySkin.
 */
class HomePageFragment : BaseFragment<HomepageFragmentHomePageBinding>(), View.OnClickListener,
    TabClickListener, SkinCompatSupportable {
    companion object {
        /**
         * Used as the log tag when highLightTab finds a layout manager that is not linear.
         */
        const val TAG = "HomePageFragment"
    }

    // 应用Adapter
    private var appsAdapter: HomeAdapter? = null

    // 常用应用Adapter
    private var recommendAdapter: HomeRecommendAdapter? = null

    // 是否在拖动
    private var dragging = false

    // AppBar展开
    private var appBarExpanded = false

    // 是否使用聊天助手
    private var useChatHelp = false

    /**
     * With a cached "home" entry both lists are fetched at once, and showLoading is passed on.
     * Without it, autoRefresh shows the refresh header, and the refresh listener fetches with
     * showLoading false. The helper config is queried on every call.
     */
    override fun loadData(showLoading: Boolean) {
        super.loadData(showLoading)
        if (RxCache.containsKey("home")) {
            requestCommonApps()
            requestAllApps(showLoading)
        } else {
            binding?.srl?.autoRefresh()
        }
        getHelperConfig()
    }

    /**
     * Acts only for index 0 while the fragment is visible. A collapsed or partly collapsed app bar
     * scrolls back to the top, and a fully expanded one (offset 0) starts a refresh.
     */
    override fun onTabClicked(index: Int) {
        if (index == 0 && isVisible) {
            if (!appBarExpanded) {
                scrollToTop()
            } else {
                binding?.srl?.autoRefresh()
            }
        }
    }

    /**
     * Re-reads the two skin-dependent dimensions and the snow state before reloading, so layout
     * and data both follow the new skin.
     */
    override fun applySkin() {
        adjustCommonAppMargin()
        adjustBacklogCountOffset()
        updateSnowEffect()
        loadData(false)
    }

    // 查询是否使用聊天助手
    fun getHelperConfig() {
        // The config is read on the IO dispatcher and the field is written back on Main.
        // useChatHelp becomes true only when the value is exactly "false", and any other value
        // leaves it false, which sends openHelpCenter down its URL branch.
        launch(Dispatchers.Main) {
            val config = withContext(Dispatchers.IO) {
                Config.getConfig("helper")
            }
            useChatHelp = config == "false"
        }
    }

    /**
     * The date comes from the refresh header; a null date passes a null time into
     * FormatUtils.formatTime.
     */
    private fun formatRecentlyUpdated(date: Date?): String {
        return StringUtils.getString(
            R.string.recently_update,
            FormatUtils.formatTime(date?.time)
        )
    }

    /**
     * The layout argument is not used. Passing false makes the requestAllApps callback call
     * finishRefresh, which closes the header.
     */
    private fun onRefreshRequested(it: RefreshLayout) {
        requestCommonApps()
        requestAllApps(false)
    }

    /**
     * appBarExpanded is true only at offset 0. The top layout fades over the distance between its
     * height and the toolbar height, capped at 1. For example, with heights 300 and 100 and an
     * offset of -50, progress is 50/200 = 0.25 and alpha is 0.75; at -200 or beyond, alpha is 0.
     */
    private fun onAppBarOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        appBarExpanded = (verticalOffset == 0)
        val progress = abs(verticalOffset).toFloat()
        binding?.vgToplayout?.alpha =
            1f - 1.0f.coerceAtMost(
                progress / (binding?.vgToplayout?.height?.minus(binding?.toolbar?.height!!)!!)
            )
    }

    /**
     * The adapter is updated before the empty check, so an empty result also clears the list
     * before the none state shows.
     */
    private fun showApps(allApps: List<AppBean>) {
        appsAdapter?.setNewInstance(allApps.toMutableList())
        if (CollectionUtils.isEmpty(allApps)) {
            binding?.msc?.showNone()
            return
        }
        binding?.tablayout?.removeAllTabs()

        // Each AppBean gets one tab in list order, which lets highLightTab and the tab listener
        // use adapter positions as tab indexes.
        for (appBean in allApps) {
            val myTab = binding?.tablayout?.newTab()?.setCustomView(HomeR.layout.home_tab_text)
            // The text is set only when the inflated custom view is a TextView, so the tab
            // listener's casts depend on home_tab_text having a TextView as its root.
            if (myTab!!.customView is TextView) {
                (myTab.customView as TextView?)?.text = appBean.name
            }
            // TabLayout selects the first tab added to an empty layout, so rebuilding the tabs
            // fires onTabSelected for position 0.
            binding?.tablayout?.addTab(myTab)
        }
        binding?.msc?.show(SuccessState::class.java, false)
    }

    /**
     * Outcomes traced: any error shows the error state with a retry that calls loadData(false). A
     * non-NetResultException error also shows a toast and stops. A NetResultException with a
     * non-null list still reaches showApps, which replaces the error state.
     */
    fun requestAllApps(showLoading: Boolean) {
        AppsRepository.getInstance().getAllApps(this) { allApps, t ->
            if (!showLoading) {
                binding?.srl?.finishRefresh()
            }
            if (t != null) {
                binding?.msc?.showErr { loadData(false) }
            }
            if (t != null && t !is NetResultException) {
                ToastUtils.showShort(resToString(R.string.net_err1))
                return@getAllApps
            }
            // A null list with no error leaves the current state and tabs as they are.
            if (allApps == null) {
                return@getAllApps
            }
            showApps(allApps)
        }
    }

    /**
     * The error argument is ignored. A null result still produces a list holding only addAppItem,
     * so the grid is never empty and the add entry is always last.
     */
    fun requestCommonApps() {
        AppsRepository.getInstance().getCommApps(this) { commonAppsBean, t ->
            val data: MutableList<AppBean?>?
            if (commonAppsBean == null) {
                // Capacity 1 covers the add entry appended below.
                data = ArrayList(1)
            } else {
                data = ArrayList(commonAppsBean.size)
                data.addAll(commonAppsBean)
            }
            data.add(addAppItem)
            recommendAdapter?.setNewInstance(data)
        }
    }

    /**
     * The jump to position 0 is immediate, not smooth. Selecting tab 0 does not collapse the bar,
     * because the tab listener collapses only for positions above 0.
     */
    fun scrollToTop() {
        binding?.appbar?.setExpanded(true, true)
        binding?.recyclerview?.layoutManager?.scrollToPosition(0)
        binding?.tablayout?.selectTab(binding?.tablayout?.getTabAt(0))
    }

    /**
     * Reads the dimension through SkinCompatResources so the active skin can override it. The
     * badge moves left and down by the same amount: 4dp at density 3 gives 12px, so translationX
     * is -12 and translationY is 12.
     */
    fun adjustBacklogCountOffset() {
        val binding = this.binding
        val tvBacklogCount = binding?.root?.findViewById<TextView>(HomeR.id.tv_backlog_count)

        val typedValue = TypedValue()
        SkinCompatResources.getValue(
            context,
            R.dimen.home_backlog_count_translation,
            typedValue,
            true
        )
        // data holds the packed complex value, not pixels. complexToDimension decodes it with the
        // skin's display metrics, or with the fragment's metrics when no skin resources exist.
        val type = typedValue.data
        val resId = SkinCompatResources.getInstance().skinResources
        val res = resId ?: resources
        val dimension =
            TypedValue.complexToDimension(type, res.displayMetrics)

        tvBacklogCount?.translationX = -dimension
        tvBacklogCount?.translationY = dimension
    }

    /**
     * Dispatches by view id. Only the eight views registered with global debouncing in initView
     * reach here, and both search ids and both help ids share a branch.
     */
    override fun onClick(v: View) {
        if (v.id == HomeR.id.ll_scan) {
            ReportUtils.reportNativeClick("app-scan", "扫一扫", 0)
            ShortcutsHelper.scan()
        } else if (v.id == HomeR.id.ll_clock_in) {

            ReportUtils.reportNativeClick("app-clock-in", "签到", 0)
            RouterUtils.go("/check_in", activity, 0, null, null, null)

        } else if (v.id == HomeR.id.ll_coordinate) {

            // Builds the coordinate app by hand and passes it both as the serialized "app" extra
            // and as "page_info" from toAppInfo. It routes to its entryUrl and reports the app
            // click after navigating.
            val localApp = LocalApp
            val data = AppBean(
                "",
                "内部协调",
                "",
                "",
                "",
                "",
                localApp.CLIENTID_COORDINATE,
                "",
                "",
                localApp.URL_COORDINATE
            )

            val bundle = Bundle()
            bundle.putSerializable("app", data)
            bundle.putParcelable("page_info", data.toAppInfo())

            RouterUtils.go(data.entryUrl, activity, 0, bundle, null, null)
            ReportUtils.reportAppClick(data, 0)

        } else if (v.id == HomeR.id.ll_backlog) {
            // The native click is reported before navigation. The entry URL comes from
            // buildLoginUrl, and no app click report is sent for this tile.
            ReportUtils.reportNativeClick("app-todo", "待办", 0)
            val localApp = LocalApp
            val todoClientId = localApp.CLIENTID_TODO
            val url = localApp.buildLoginUrl()
            val data = AppBean("", "待办中心", "", "", "", "", todoClientId, "", "", url)
            val bundle = Bundle()
            bundle.putSerializable("app", data)
            bundle.putParcelable("page_info", data.toAppInfo())
            RouterUtils.go(data.entryUrl, activity, 0, bundle, null, null)

        } else if (v.id == HomeR.id.iv_sany_search || v.id == HomeR.id.ll_sany_search) {
            RouterUtils.go("/home/search", activity, 0, null, null, null)

        } else if (v.id == HomeR.id.iv_search_help || v.id == HomeR.id.iv_sany_help) {
            openHelpCenter()
        }
    }

    /**
     * When useChatHelp is false, the URL help page opens with a biz_click event and page_info.
     * Otherwise the chat route opens and info.url is never assigned. knowledge_click is tracked in
     * both branches with info.url as a string.
     */
    private fun openHelpCenter() {
        val info = PageInfo("app-help-center", "小助手")
        if (!useChatHelp) {
            info.url = LocalApp.URL_HELP_CENTER
            StatisticUtil.trackEvent(
                "biz_click",
                mapOf(
                    "biz_id" to info.id,
                    "biz_name" to info.name,
                    "biz_url" to info.url,
                    "biz_tag" to "",
                    "biz_category" to ""
                )
            )
            RouterUtils.go(info.url, activity, 0, bundleOf("page_info" to info), null, null)
        } else {
            RouterUtils.go("/message/chat")
        }
        StatisticUtil.trackEvent(
            "knowledge_click",
            mapOf(
                "click_name" to "click_helper",
                "url" to info.url.toString()
            )
        )
    }

    /**
     * Posts true on "main_tab_resume" each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        LiveDataBus.get()
            .with("main_tab_resume")
            .postValue(true)
    }

    /**
     * Maps the first visible adapter position to a tab index, which holds because showApps builds
     * exactly one tab per item. The tab listener skips its smooth scroll while dragging, so this
     * selection does not scroll the list back.
     */
    private fun highLightTab() {
        val layoutManager = binding?.recyclerview?.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            LogUtils.wTag(
                TAG,
                "highLightTab:recyclerView's layoutmanager isn't linearlayoutmanager"
            )
            return
        }

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        binding?.tablayout?.selectTab(binding?.tablayout?.getTabAt(firstVisibleItemPosition))
    }

    /**
     * With skin type 1, flakes are added only while the view is not yet visible, so repeated
     * applySkin calls do not stack more fall objects. Any other skin calls stop.
     */
    fun updateSnowEffect() {
        if (SkinUtils.getSkinType() == 1) {
            if (binding?.falling?.visibility != View.VISIBLE) {
                val fallObject = FallObject.Builder(getDrawableRes(R.mipmap.snowflake))
                    .setSpeed(2, true)
                    .setSize(50, 50, true)
                    .setWind(5, true, true)
                    .build()
                binding?.falling?.addFallObject(fallObject, 20)
                binding?.falling?.visible()
            }
        } else {
            binding?.falling?.stop()
        }
    }

    /**
     * Only FrameLayout params are adjusted; any other parent leaves the margin unchanged. The
     * dimension is truncated to whole pixels, and reassigning layoutParams applies the new margin.
     */
    fun adjustCommonAppMargin() {
        val layoutParams = binding?.llContainerCommonapp?.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {

            val typedValue = TypedValue()
            SkinCompatResources.getValue(
                context,
                R.dimen.home_common_top_margin,
                typedValue,
                true
            )
            val dimenResId = typedValue.data
            val iconDrawableResId = SkinCompatResources.getInstance().skinResources
            val resources = if (iconDrawableResId != null) {
                iconDrawableResId
            } else {
                resources
            }
            val result = TypedValue.complexToDimension(dimenResId, resources.displayMetrics)
            layoutParams.topMargin = result.toInt()
            val llContainerCommonapp = this.binding?.llContainerCommonapp
            llContainerCommonapp?.layoutParams =
                layoutParams
        }
    }


    /**
     * Registers three lifecycle-bound listeners: login success reloads with a loading state, the
     * to-do count drives the badge, and common-app updates refill the grid.
     */
    override fun initData() {
        super.initData()

        // 监听登录态，登录成功时调用loadData方法
        LoginService.listenLoginState(this) { login: Boolean ->
            if (login) loadData(true)
        }

        // 待办数量,更新首页待办数量
        LiveDataBus.get()
            .with("main_todo_count", Int::class.java)
            .observe(
                this
            ) { ints: Int? ->
                val tvMainTodoCount = binding?.root?.findViewById<TextView>(HomeR.id.tv_backlog_count)
                // A null count is stored as 0. For example, 5 shows "5", 150 shows "99+", and 0 or
                // null hides the badge.
                BadgeUtils.setBadgeCount("todo", ints ?: 0)
                if (ints != null && ints > 0) {
                    if (ints < 100) {
                        tvMainTodoCount?.visibility = View.VISIBLE
                        tvMainTodoCount?.text = ints.toString()
                    } else {
                        tvMainTodoCount?.visibility = View.VISIBLE
                        tvMainTodoCount?.text = "99+"
                    }
                } else {
                    tvMainTodoCount?.visibility = View.GONE
                }
            }

        // 常用应用变更,添加匹配所要用icon

        LiveDataBus.get()
            .with("event_update_commonapp")
            .observe(this, object : Observer<Any?> {
                // A payload that is not a List throws ClassCastException at the cast and is only
                // logged, leaving the grid as it was. The element cast is not checked at this
                // point. addAppItem is appended as in requestCommonApps.
                override fun onChanged(data: Any?) {
                    try {
                        val dataNew: ArrayList<AppBean?>
                        if (data == null) {
                            dataNew = ArrayList(1)
                        } else {
                            val list = data as List<*>
                            dataNew = ArrayList(list.size)
                            dataNew.addAll(list as Collection<AppBean?>)
                        }
                        // 添加应用
                        dataNew.add(addAppItem)
                        recommendAdapter?.setNewInstance(dataNew)
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Each time the menu becomes visible, the screen returns to the top with the app bar expanded.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            scrollToTop()
        }
    }

    /**
     * Skin-dependent adjustments run first. Then the adapters are created, which the data
     * callbacks need, and all listeners are attached.
     */
    override fun initView() {
        // 雪花特效刷新
        updateSnowEffect()
        //动态设置常用应用区域顶部margin
        adjustCommonAppMargin()
        //首页待办数量，框内字体偏移量
        adjustBacklogCountOffset()

        // Pushes the header below the status bar by margin, while the search area gets the same
        // height as top padding.
        binding?.llSanyHead?.let { BarUtils.addMarginTopEqualStatusBarHeight(it) }
        val rootView = binding?.root?.findViewById<View>(HomeR.id.sany_search)
        rootView.setPaddingTop(BarUtils.getStatusBarHeight())

        // The category list is vertical with one item per category, matching one tab per item.
        appsAdapter = HomeAdapter()
        // app列表
        binding?.recyclerview?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerview?.adapter = appsAdapter
        // 常用应用列表
        recommendAdapter = HomeRecommendAdapter()
        recommendAdapter?.setOnItemClickListener(AppItemClickListener())
        // Common apps are shown in a four-column grid, and clicks go to AppItemClickListener.
        binding?.rvRecommend?.layoutManager = GridLayoutManager(context, 4)
        binding?.rvRecommend?.adapter = recommendAdapter

        // 刷新头更新时间格式化
        binding?.ch?.setTimeTransfer {
            formatRecentlyUpdated(
                it
            )
        }

        // 类别指示器，单击事件
        val smoothScroller = TabSmoothScroller(context)
        // A single smooth scroller is reused, and its target is reset on each selection. The
        // selected tab text grows to 15sp and the unselected text drops to 13sp. Any tab past the
        // first collapses the app bar. No scroll starts while the user drags, because highLightTab
        // selected the tab then, or while a smooth scroll is already running.
        binding?.tablayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    ((tab.customView) as TextView).textSize = 15f
                }
                if (tab.position > 0) {
                    binding?.appbar?.setExpanded(false, true)
                }
                if (!dragging && binding?.recyclerview?.layoutManager?.isSmoothScrolling != true) {
                    smoothScroller.setTargetPosition(tab.position)
                    binding?.recyclerview?.layoutManager?.startSmoothScroll(smoothScroller)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    ((tab.customView) as TextView).textSize = 13f
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // appbar滚动反馈
        binding?.recyclerview?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // offsetThreshold and screenBottom are computed once on first use, with 0 meaning not
            // yet set. appsHeight is refreshed on every pass that reaches the last item.
            private var offsetThreshold = 0
            private var screenBottom = 0
            private var appsHeight = 0

            //应用区域的可见区域
            private val visibleRect: Rect = Rect()
            // dragging is cleared only at idle, so the settling phase of a fling after a drag
            // keeps updating the tab highlight.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> dragging = true
                    RecyclerView.SCROLL_STATE_IDLE -> dragging = false
                    else -> {}
                }
            }

            // While dragging, the tabs follow the list. The logo alpha is updated on every scroll
            // event.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dragging) {
                    highLightTab()
                }

                updateLogoAlpha(recyclerView)
            }

            /**
             * 设置Logo的alpha
             *
             * @param recyclerView
             */
            fun updateLogoAlpha(recyclerView: RecyclerView) {
                // Skips the fade when the last section plus the threshold is taller than the list.
                // On the first call both values are 0, so the check passes.
                if (appsHeight + offsetThreshold > recyclerView.height) {
                    return
                }
                val viewLogo = binding?.root?.findViewById<View>(HomeR.id.ll_bottom_logo)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    ?: return
                // 最后一个可见的Item
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // The logo stays hidden until the last adapter item is at least partly visible.
                if (lastVisible != (appsAdapter?.itemCount?.minus(1) ?: -1)) { // 不可见时
                    viewLogo?.setAlpha(0f)
                    return
                }
                // 获取最后一个可见View
                val lastView = layoutManager.findViewByPosition(appsAdapter?.itemCount?.minus(1) ?: 0)
                // 空引用直接返回
                if (lastView == null) {
                    return
                }

                // 屏幕底部
                if (screenBottom == 0) {
                    // 初始化获取屏幕底部
                    val globalRect = Rect()
                    recyclerView.getGlobalVisibleRect(globalRect)
                    screenBottom = globalRect.bottom
                }
                // Logo偏移滑动阈值
                if (offsetThreshold == 0) {
                    // Computes one third of the logo height plus its bottom margin, e.g. (90 + 30)
                    // / 3 = 40.
                    offsetThreshold =
                        ((viewLogo?.height!! + (viewLogo.layoutParams as ConstraintLayout.LayoutParams).bottomMargin) / 3.0).toInt()
                }
                // Assumes the last item's layout contains ll_apps; its height is what the early
                // check and the fade range use.
                val ll_apps = lastView.findViewById<View>(HomeR.id.ll_apps)
                appsHeight = ll_apps.height

                // 获取应用区域的可见区域
                ll_apps.getGlobalVisibleRect(visibleRect)
                // 应用区域在屏幕内的高度
                val visibleApps = screenBottom - visibleRect.bottom
                // 最大进度，不小于SizeUtils.dp2px(100f)
                val max = SizeUtils.dp2px(100f)
                    .coerceAtLeast(recyclerView.height - appsHeight)
                    .toFloat()
                // logo透明度
                var alpha = (visibleApps - offsetThreshold) / max
                // Example: screenBottom 2000 and a visible bottom of 1700 give 300 visible. max is
                // the larger of dp2px(100) (300 at density 3) and 1800 - 1200 = 600, so max is
                // 600. Alpha is (300 - 40) / 600 ≈ 0.43, then clamped to 0..1.
                if (alpha > 1f) {
                    alpha = 1f
                }
                if (alpha < 0f) alpha = 0f
                viewLogo?.alpha = alpha
            }
        })

        // 下拉刷新
        binding?.srl?.setOnRefreshListener { layout: RefreshLayout ->
            onRefreshRequested(
                layout
            )
        }

        // AppBar监听，根据偏移更新顶部布局透明度
        binding?.appbar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout: AppBarLayout, verticalOffset: Int ->
            onAppBarOffsetChanged(
                layout,
                verticalOffset
            )
        })

        // 单击事件绑定
        val ids = arrayOfNulls<View>(8)
        // These eight views share the debounced onClick, which filters out rapid repeat taps.
        ids[0] = binding?.root?.findViewById(HomeR.id.ll_scan)
        ids[1] = binding?.root?.findViewById(HomeR.id.ll_clock_in)
        ids[2] = binding?.root?.findViewById(HomeR.id.ll_coordinate)
        ids[3] = binding?.root?.findViewById(HomeR.id.ll_backlog)
        ids[4] = binding?.root?.findViewById(HomeR.id.iv_sany_search)
        ids[5] = binding?.root?.findViewById(HomeR.id.ll_sany_search)
        ids[6] = binding?.root?.findViewById(HomeR.id.iv_search_help)
        ids[7] = binding?.root?.findViewById(HomeR.id.iv_sany_help)
        // icons
        ClickUtils.applyGlobalDebouncing(ids, this)

        // 点击底部Logo打开小助手
        val bottomLogo = binding?.root?.findViewById<View>(HomeR.id.ll_bottom_logo)
        // The logo sits behind the list, so taps on it are detected here. The distance from the
        // view origin at DOWN is compared with later events, and a difference within the touch
        // slop counts as a click. On UP, a click inside the logo's screen rect while its alpha is
        // above 0.5 opens help. Returning false keeps normal list scrolling and clicks.
        binding?.recyclerview?.setOnTouchListener(object : View.OnTouchListener {
            private var touchDistance = 0f
            private var isClick = false
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event == null) {
                    return false
                }

                if (bottomLogo == null) {
                    return false
                }

                if (event.action == MotionEvent.ACTION_DOWN) {
                    touchDistance = sqrt((event.x * event.x + event.y * event.y).toDouble())
                        .toFloat()
                } else {
                    val moveDistance = sqrt(
                        (event.x * event.x + event.y * event.y).toDouble()
                    ).toFloat()

                    isClick = (abs(touchDistance - moveDistance)
                            <= ViewConfiguration.getTouchSlop())

                    if (event.action == MotionEvent.ACTION_UP) {
                        if (!isClick) return false

                        val globalRect = Rect()
                        bottomLogo.getGlobalVisibleRect(globalRect)
                        if ((event.rawX.floatOrDefault(
                                0f
                            ) in globalRect.left.toFloat()..globalRect.right.toFloat()
                                    && event.rawY.floatOrDefault(
                                0f
                            ) in globalRect.top.toFloat()..globalRect.bottom.toFloat() && bottomLogo.alpha > 0.5f)
                        ) {
                            openHelpCenter()
                        }
                    }
                }
                return false
            }
        })
    }

    // 常用应用，添加匹配所要用icon
    private val addAppItem = AppBean(
        "",
        "添加应用",
        "",
        "",
        "",
        "",
        null,
        "",
        "",
        "/home/apps"
    )

    // 平滑滚动
    class TabSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        // Scrolls along the straight-line distance to the target and takes its duration from
        // calculateTimeForDeceleration. When the computed time is 0, no update is made.
        override fun onTargetFound(
            targetView: View,
            state: RecyclerView.State,
            action: Action
        ) {
            val dx = calculateDxToMakeVisible(targetView, horizontalSnapPreference)
            val dy = calculateDyToMakeVisible(targetView, verticalSnapPreference)
            val distance = sqrt((dx * dx + dy * dy).toDouble()).toInt()
            val time = calculateTimeForDeceleration(distance)
            if (time > 0) {
                // Action.update takes a scroll amount, so the distances to make the view visible
                // are negated. For positions after 0 the SizeUtils.dp2px(12f) value is added on top.
                // With dy = -400 and an extra of 36 the list scrolls 436, so the target does not
                // sit flush with the top the way position 0 does.
                action.update(
                    -dx,
                    (if (targetPosition > 0) SizeUtils.dp2px(12f) else 0) - dy,
                    time,
                    mDecelerateInterpolator
                )
            }
        }

        // SNAP_TO_START makes calculateDxToMakeVisible align the target's leading edge with the
        // list's start.
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }

        // Vertically, the target's top lines up with the list top before the 12dp extra is added
        // for positions past 0.
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
