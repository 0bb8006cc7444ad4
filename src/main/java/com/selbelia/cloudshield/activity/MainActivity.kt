/*
 * Hosts the app's two main screens, a home page and a personal page, shown in one container and
 * swapped by the bottom tab bar. It starts the mobile sync service in initData, registers a
 * message receiver and a connection listener, and tells the service when the app goes to the
 * background or foreground as the activity pauses and resumes. initView creates both fragments
 * before anything reads them, so the tab handlers, notifyMineFragment and checkFromShortcut need
 * it to have run. It also handles double back to exit, toasts for bind and update results, and an
 * upgrade check on a worker thread.
 */
package com.selbelia.cloudshield.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.rome.longlinkservice.ConnectionEvent
import com.alipay.mobile.rome.longlinkservice.ConnectionListener
import com.alipay.mobile.rome.longlinkservice.ISyncCallback
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.mpaas.mas.adapter.api.MPLogger
import com.mpaas.mss.adapter.api.MPSync
import com.selbelia.base.utils.AppManager
import com.selbelia.base.utils.ResourceUtil
import com.selbelia.base.utils.StatusBarUtil
import com.selbelia.base.view.BaseActivity
import com.selbelia.cloudshield.R
import com.selbelia.cloudshield.databinding.ActivityMainBinding
import com.selbelia.cloudshield.fragment.HomeFragment
import com.selbelia.cloudshield.fragment.MineFragment
import com.selbelia.cloudshield.java.SanyUpgrade
import com.selbelia.cloudshield.net.MainModel
import com.selbelia.cloudshield.utils.LoadingUtil
import com.tencent.mmkv.MMKV
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

private const val TAG = "MainActivity"

class MainActivity : BaseActivity<ActivityMainBinding>() {
    companion object {
        /**
         * With no usable context, such as no top activity, the elvis return below skips the launch
         * without any error. A shortcut launch is marked by a fixed data URI that
         * checkFromShortcut compares against later.
         */
        fun launchActivity(context: Context? = AppManager.getTopActivity(), isFromShortcut: Boolean = false) {
            MPLogger.debug(TAG, "[NAIPIQ]launchActivity: isFromShortcut=$isFromShortcut")
            val intent = Intent(context ?: return, MainActivity::class.java)
            if (isFromShortcut) {
                intent.data = Uri.parse("com.selbelia.cloudshield.SHORTCUT_SCAN")
            }
            context.startActivity(intent)
        }
    }

    private val mainModel: MainModel by inject()

    // 用于处理双击返回退出
    private var lastBackPressTime: Long = 0

    // Fragment 实例缓存
    private lateinit var homeFragment: HomeFragment
    /**
     * Both fragments are lateinit, so calling a tab handler or notifyMineFragment before initView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mineFragment: MineFragment

    override fun createBinding(): ActivityMainBinding  = ActivityMainBinding.inflate(layoutInflater)

    override fun initData() {
        MPSync.initialize(this)
        MPSync.addConnectionListener(connectionListener);
        // Messages for this business name reach a new SyncMessageReceiver, which acknowledges each
        // one.
        MPSync.registerBiz("testSyncByUserId", SyncMessageReceiver());
    }

    override fun initView() {
        StatusBarUtil.setStatusBarColor(window, ResourceUtil.getColor(R.color.c_386BD7), 1f)

// 初始化 Fragment 实例
        homeFragment = HomeFragment.newInstance()
        mineFragment = MineFragment.newInstance()

// 检查是否是从快捷方式启动的
        checkFromShortcut()

// 添加首页和我的 Fragment 并设置初始显示状态
        supportFragmentManager.beginTransaction().apply {
            f(R.id.flContentLayout, homeFragment)
            f(R.id.flContentLayout, mineFragment)
            T(homeFragment)
            y(mineFragment).q()
        }

        getBinding().homeLayout.setOnClickListener {
// 底部导航栏 首页 点击事件
            onHomeTabClick()
        }
        getBinding().mineLayout.setOnClickListener {
// 底部导航栏 我的 点击事件
            onMineTabClick()
        }

        setupTabs()
    }

    /**
     * 检查是否是从快捷方式启动的
     */
    private fun checkFromShortcut() {
        val intent =  this.intent
        // A missing data URI becomes the string "null", which never matches, so a normal launch
        // counts as not from the shortcut.
        val target = intent?.data.toString()
        val isFromShortcut = "com.selbelia.cloudshield.SHORTCUT_SCAN" == target
        "[NAIPIQ]checkFromShortcut: target=$target, isFromShortcut=$isFromShortcut"

        if (isFromShortcut){
            // 将参数传递给 HomeFragment
            val bundle = Bundle()
            bundle.putBoolean("FROM_SHORTCUT", true)
            // This replaces the whole arguments Bundle, so anything newInstance put there is
            // dropped on a shortcut launch.
            homeFragment.arguments = bundle
        }
    }

    /**
     * 首页 Tab 点击回调
     */
    private fun onHomeTabClick() {
        updateTabColors(isHomeSelected = true)
        switchFragment(homeFragment, mineFragment)
    }

    /**
     * 个人中心 Tab 点击回调
     */
    private fun onMineTabClick() {
        updateTabColors(isHomeSelected = false)
        switchFragment(mineFragment, homeFragment)
        // Called on every Mine tab click, after the switch; whether it loads anything is decided
        // inside the fragment.
        mineFragment.loadUserInfoIfNeeded()
    }

    private fun setupTabs() {
    }

    /**
     * 更新 Tab 颜色
     * @param isHomeSelected 首页是否被选中
     */
    private fun updateTabColors(isHomeSelected: Boolean) {
        if (isHomeSelected) {
            getBinding().homeTabIcon.setImageResource(R.drawable.tab_home_select)
            getBinding().homeTabText.setTextColor(ResourceUtil.getColor(R.color.c_386BD7))

            getBinding().mineTabIcon.setImageResource(R.drawable.tab_mine_unselect)
            getBinding().mineTabText.setTextColor(ResourceUtil.getColor(R.color.c_666666))
        } else {
            getBinding().homeTabIcon.setImageResource(R.drawable.tab_home_unselect)
            getBinding().homeTabText.setTextColor(ResourceUtil.getColor(R.color.c_666666))

            getBinding().mineTabIcon.setImageResource(R.drawable.tab_mine_select)
            getBinding().mineTabText.setTextColor(ResourceUtil.getColor(R.color.c_386BD7))
        }
    }

    private fun showSwitchDomainDialog(nameArr: Array<String>, title: Ref.ObjectRef<String>, view: View) {
        val url = MMKV.defaultMMKV().decodeString("environment_url", "")
        // The stored URL picks the preselected row: the production URL gives index 1, while an
        // empty default or any other value gives 0.
        val checkId = if (url == "https://prod.example") 1 else 0

        XPopup.Builder(getActivity())
            .V(true)
            .P(true)
            .k("环境类型", nameArr, null, checkId, object : OnSelectListener {
                override fun onSelect(position: Int, text: String?) {
                    // The test label is the default, replaced only when position 1 is chosen.
                    title.element = "测试"
                    val url: String
                    if (position == 1) {
                        title.element = "生产"
                        url = "https://prod.example"
                    } else {
                        url = "http://staging.example"
                    }

                    getBinding().environmentButton.text = title.element
                    // Stored before the app exits, so the choice is read on the next launch.
                    MMKV.defaultMMKV().encode("environment_url", url)

                    LoadingUtil.showToast(getActivity(), "切换成功，正在关闭APP...")
                    // Tied to lifecycleScope, so if the activity is destroyed within the 2 seconds
                    // the coroutine is cancelled and exitApp never runs.
                    lifecycleScope.launch {
                        delay(2000)
                        AppManager.exitApp()
                    }
                }
            })
            .L()
    }

    fun notifyMineFragment(isNew: Boolean) {
        mineFragment.setNewVersionVisible(isNew)
    }

    /**
     * 执行升级检查
     * @param intervalTime 检查间隔时间（毫秒）
     */
    fun checkForUpgrade(intervalTime: Long = 24 * 60 * 60 * 1000L) {
        val sanyUpgrade = SanyUpgrade().apply {
            setIntervalTime(intervalTime)
        }

        // The check runs on a new background thread, not the main thread, and gets this activity
        // as its context.
        thread {
            MPLogger.debug(TAG, "[NAIPIQ]upgradeAppFromMds: MDS 检查更新")

            val rate = ResourcesCompat.d(resources, R.mipmap.app_logo, null)
            sanyUpgrade.fastCheckNewVersion(this, rate)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val CODE_BIND_REQ = 6001; // 请求码 6001 用于绑定
        val CODE_UPDATE_REQ = 6002; // 请求码 6002 用于更新

        // Results other than RESULT_OK are ignored. An empty or missing "hint" extra falls back to
        // the matching string resource.
        if (resultCode == RESULT_OK) {
            val hint: String? = if (data == null) null else data.getStringExtra("hint");
            if (requestCode == CODE_BIND_REQ) {
                LoadingUtil.showToast(getActivity(), if (TextUtils.isEmpty(hint)) getString(R.string.bind_success) else hint)
            } else if (requestCode == CODE_UPDATE_REQ) {
                LoadingUtil.showToast(getActivity(), if (TextUtils.isEmpty(hint)) getString(R.string.update_success) else hint)
            }
        }
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // abs keeps a clock that moved backwards from skipping the hint. For example, presses at
        // 10,000 and 11,500 ms are 1,500 apart, so the activity closes; at 12,500 ms they are
        // 2,500 apart, so the hint shows again and the time is reset.
        if (abs(currentTime - lastBackPressTime) > 2000) {
            LoadingUtil.showToast(getActivity(), getString(R.string.exit_app_hint))
            lastBackPressTime = currentTime
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with appToForeground in onResume, so the sync service follows this activity's
        // visibility.
        MPSync.appToBackground()
    }

    override fun onResume() {
        super.onResume()
        MPSync.appToForeground()
        MPLogger.debug(TAG, "[NAIPIQ]onResume: https://prod.example")
    }

    override fun onDestroy() {
        // Removes the same listener instance that initData added.
        MPSync.removeConnectionListener(connectionListener)
        super.onDestroy()
    }

    /**
     * A nested class rather than an inner one, so it keeps no reference to the activity. Each
     * message is reported as received right after it is logged.
     */
    class SyncMessageReceiver : ISyncCallback {
        override fun onReceiveMessage(msg: SyncMessage) {
            MPLogger.debug(TAG, "[NAIPIQ]onReceiveMessage: $msg")
            MPSync.reportMsgReceived(msg)
        }
    }

    /**
     * Held in a property so that registration and removal use one instance. It is created when the
     * activity is constructed, before initData registers it.
     */
    private val connectionListener: ConnectionListener = object : ConnectionListener {
        override fun onConnectionStateChanged(connectionEvent: ConnectionEvent) {
            LoggerFactory.getTraceLogger().debug(TAG, connectionEvent.getConnectionStateName())
            // The state change is logged twice, once at once on the callback's thread and once
            // posted to the UI thread with the user id.
            this@MainActivity.runOnUiThread { MPLogger.debug(TAG,"[NAIPIQ]onConnectionStateChanged: userId: ${MPLogger.getUserId()}, 连接状态: ${connectionEvent.getConnectionStateName()}") }
        }
    }
}
