package com.selbelia.hrplus.home.home.ui

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.TabClickListener
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.widget.QQBezierView
import com.selbelia.hrplus.domain.service.FloatAppService
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.home.activity.ActivityFragment
import com.selbelia.hrplus.home.databinding.HomeMainActivityBinding
import com.selbelia.hrplus.home.helper.SyncLifeDelegate
import com.selbelia.hrplus.home.home.adapter.HomeAdapter
import com.selbelia.hrplus.home.home.vm.HomeState
import com.selbelia.hrplus.home.home.vm.HomeViewModel
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.skin.utils.SkinUtils
import com.selbelia.hrplus.utils.LiveDataBus
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.resource.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 首页：底部六个 Tab（首页、消息、动态、服务、通讯录、我的），页面由 [HomeAdapter] 按路由创建。
 * 以保存的令牌启动时刷新令牌（从登录页进入时 "from" 为 "login"，令牌刚签发）。
 */
@RouterUri(path = ["/home/main", "home"])
class MainActivity : BaseActivity<HomeMainActivityBinding>() {

    /**
     * One bottom tab: its clickable layout, animated icon and label, plus the file name of the
     * icon's Lottie animation.
     */
    private class Tab(val layout: RelativeLayout, val icon: LottieAnimationView, val text: TextView, val lottie: String)

    private val viewModel: HomeViewModel by viewModel()
    private lateinit var adapter: HomeAdapter
    private lateinit var tabs: List<Tab>
    private val syncLife = SyncLifeDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 长连接：换肤推送与配置变化
        syncLife.registerSync(this, savedInstanceState)
    }

    override fun onDestroy() {
        syncLife.unregisterSync(this)
        super.onDestroy()
    }

    override fun initViews() {
        val binding = getBinding() ?: return
        // Same order as HomeAdapter's pages.
        tabs = binding.run {
            listOf(
                Tab(rlTab1, lavTab1, tvTab1, "tab_home.json"),
                Tab(rlTab2, lavTab2, tvTab2, "tab_message.json"),
                Tab(rlTab3, lavTab3, tvTab3, "tab_moments.json"),
                Tab(rlTab4, lavTab4, tvTab4, "tab_service.json"),
                Tab(rlContact, lavContact, tvContact, "tab_contact.json"),
                Tab(rlTab5, lavTab5, tvTab5, "tab_mine.json"),
            )
        }
        adapter = HomeAdapter(this)
        // Swiping is off, so pages change only through select.
        binding.viewpager.isUserInputEnabled = false
        binding.viewpager.adapter = adapter
        tabs.forEachIndexed { index, tab ->
            SkinUtils.openSkinStream(resources, tab.lottie)?.let { tab.icon.setAnimation(it, tab.lottie) }
            // The captured index is the position in tabs, which is also the pager page.
            tab.layout.setOnClickListener { onTabClick(index) }
        }
        // 拖掉消息角标：全部已读
        binding.tvMsgCount.setOnDragListener(object : QQBezierView.onDragStatusListener {
            override fun onDrag() {}
            override fun onMove() {}
            override fun onRestore() {}
            // The badge hides itself when dismissed. It appears again only when a later
            // main_msg_count above zero arrives.
            override fun onDismiss() {
                LiveDataBus.get().with("msg_read_all").postValue(true)
            }
        })
        // Starts on the first tab and plays its icon.
        select(0)
    }

    override fun initData() {
        // Any launch without from=login, including one with no extra at all, refreshes the token.
        if (intent.getStringExtra("from") != "login") {
            LoginService.refreshToken()
        }
        // 悬浮球显示已保存的悬浮应用
        FloatAppService.refreshFloat()
        // 活动弹窗：有进行中的活动且图片加载完成时弹出
        ActivityFragment().showDialog(supportFragmentManager)
        // 自动打卡：启动时在考勤地点范围内或连着公司 Wi-Fi 即自动上/下班打卡（无界面的 /map/auto_sign）
        if (supportFragmentManager.findFragmentByTag(AUTO_SIGN_TAG) == null) {
            // This runs only when no fragment with this tag exists, so a recreated activity whose
            // manager restored the fragment does not add a second one. The fragment is added
            // without a container.
            supportFragmentManager.beginTransaction()
                .add(RouterUtils.createFragment("/map/auto_sign"), AUTO_SIGN_TAG).commit()
        }
        // A null value does nothing, and select ignores indexes outside tabs.
        LiveDataBus.get().with("main_select_index", Int::class.java).observe(this) { it?.let(::select) }
        // 首页 Tab 每次可见时更新待办数量
        LiveDataBus.get().with("main_tab_resume").observe(this) { viewModel.getTodoCount() }
        LiveDataBus.get().with("main_msg_count", Int::class.java).observe(this) {
            // A null count hides the badge, just as zero does.
            showCount(getBinding()?.tvMsgCount, it)
        }
        LiveDataBus.get().with("main_moments_count", Int::class.java).observe(this) {
            showCount(getBinding()?.tvMomentsCount, it)
        }
        viewModel.observeProperty(HomeState::todo) {
            it.onSuccess { count -> LiveDataBus.get().with("main_todo_count").postValue(count) }
        }
    }

    /** 点击当前 Tab 交给页面处理（回到顶部、刷新），否则切换页面 */
    private fun onTabClick(index: Int) {
        // For the tab already shown, the page is looked up first in adapter.fragments and then
        // under the tag "f" plus the index in the activity's fragment manager. A page that is not
        // a TabClickListener ignores the click.
        if (getBinding()?.viewpager?.currentItem == index) {
            ((adapter.fragments[index] ?: supportFragmentManager.findFragmentByTag("f$index")) as? TabClickListener)?.onTabClicked(index)
        } else {
            select(index)
        }
    }

    private fun select(index: Int) {
        // Guards against indexes outside the tab list, such as those arriving on
        // main_select_index.
        if (index !in tabs.indices) return
        // Passing false switches pages without a scroll animation.
        getBinding()?.viewpager?.setCurrentItem(index, false)
        tabs.forEachIndexed { i, tab ->
            tab.layout.isSelected = i == index
            tab.text.setTextColor((if (i == index) R.color.c_0068FE else R.color.c_999999).getColorRes())
            if (i == index) {
                tab.icon.playAnimation()
            } else {
                tab.icon.cancelAnimation()
                // Unselected icons are stopped and rewound to the first frame, so the next
                // selection plays from the start.
                tab.icon.progress = 0f
            }
        }
    }

    /** 角标：0 或空隐藏，超过 99 显示 99+ */
    private fun showCount(view: TextView?, count: Int?) {
        view ?: return
        view.visibility = if (count != null && count > 0) View.VISIBLE else View.GONE
        // Example: 0 hides the badge, 42 shows "42" and 150 shows "99+". A null count hides the
        // view and clears its text.
        view.text = if (count != null && count > 99) "99+" else count?.toString()
    }

    private companion object {
        /** The auto check-in fragment's tag (AutoSignFragment.FRAGMENT_TAG). */
        const val AUTO_SIGN_TAG = "auto_sign"
    }
}
