/*
 * Runs the launch screen. On a Huawei tablet-class device in landscape, it relaunches the app once
 * when the magic-window property is on but the current configuration is not in that mode. Unless
 * it is a duplicate launcher start on an existing task, it then waits a second and routes to the
 * guide, home or login screen. The route comes from comparing a stored last version code and
 * launch type with the current version code, and each route finishes this activity in its
 * completion callback.
 */
package com.selbelia.hrplus.splash.ui

import android.content.Intent
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.WindowManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.RomUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.ext.BActivity
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.domain.service.MPaasService
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.cloudshield.databinding.ActivitySplashBinding
import com.selbelia.space.easywork.module.common.constants.LaunchType
import com.selbelia.space.easywork.module.common.utils.MMKVUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import skin.support.annotation.Skinable

@Skinable
@RouterUri(path = ["/splash/"])
class SplashActivity : BActivity<ActivitySplashBinding>() {

    /**
     * 平板横屏、Magic窗口已开启但当前不是Magic窗口模式时，重启应用（只重启一次）
     */
    fun checkMagicWindow() {
        // The cheap checks in isTabletLandscape run first, so the getprop shell call in
        // isMagicWindowEnabled runs only on Huawei tablet-class devices in landscape.
        if (!isTabletLandscape()) {
            return
        }
        if (isMagicWindowEnabled() && !isMagicWindowConfig()) {
            // The persisted flag allows a single relaunch, so a device whose configuration never
            // gains the marker does not restart on every start.
            if (!MMKVUtils.isRelaunchApp) {
                MMKVUtils.isRelaunchApp = true
                AppUtils.relaunchApp()
            }
        }
    }

    /**
     * Magic窗口模式开启判断，读取系统属性"ro.config.hw_magic_window_enable"
     * <p>
     * true，开启Magic窗口模式
     * false，未开启
     * null，不支持
     */
    fun readMagicWindowProp(): String? {
        var output: String? = null
        var reader: BufferedReader? = null
        try {
            // Runs getprop as a separate process and reads the first line of its output. An
            // IOException yields null, and the finally block closes the reader either way.
            val process = Runtime.getRuntime().exec("getprop ro.config.hw_magic_window_enable")
            reader = BufferedReader(
                InputStreamReader(process.inputStream), 1024
            )
            // readLine gives null when the command prints nothing, which isMagicWindowEnabled
            // treats the same as an unsupported device.
            output = reader.readLine()
            reader.close()
        } catch (e: IOException) {
            return null
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return output
    }

    /**
     * 判断当前是否是Magic窗口模式
     * 通过当前应用配置项config确认是不是Magic窗口
     * 如果包含"hw-magic-windows"说明是Magic窗口
     *
     * @return true，当前是Magic窗口模式
     * false，当前不是Magic窗口模式
     */
    fun isMagicWindowConfig(): Boolean {
        // Matches a substring of Configuration.toString rather than a field, so the result depends
        // on how the ROM prints its configuration.
        val configStr =
            resources.configuration.toString()
        return configStr.contains("hw-magic-windows")
    }

    /**
     * 判断当前是否是平板横屏
     *
     * @return true，平板横屏
     * false，非平板横屏
     */
    fun isTabletLandscape(): Boolean {
        // 仅华为ROM
        if (!RomUtils.isHuawei()) {
            return false
        }
        // 平板或大屏设备
        if (!DeviceUtils.isTablet() && !isLargeScreen()) {
            return false
        }
        // 屏幕方向，1是竖屏，2是横屏
        val orientation = resources.configuration.orientation
        return orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * 屏幕对角线是否不小于7英寸
     */
    fun isLargeScreen(): Boolean {
        // Size in inches is pixels divided by dots per inch on each axis. For example, 1600 px at
        // 240 xdpi and 2560 px at 240 ydpi give about 6.67 and 10.67 inches, a diagonal near 12.6,
        // so the screen counts as large.
        val metrics = DisplayMetrics()
        (getSystemService(WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getMetrics(metrics)
        //计算屏幕尺寸大小
        val x = (metrics.widthPixels / metrics.xdpi).toDouble()
        val y = (metrics.heightPixels / metrics.ydpi).toDouble()
        //计算屏幕尺寸，也就是对角线长度，勾股定理
        val inch = sqrt(x.pow(2.0) + y.pow(2.0))
        return inch >= 7.0
    }

    /**
     * 判断Magic窗口是否开启
     */
    fun isMagicWindowEnabled(): Boolean {
        val isEnable = readMagicWindowProp()
        // true，开启Magic窗口模式
        // false，未开启
        // null，不支持
        return isEnable != null && isEnable.toBoolean()
    }

    override fun initData() {
        super.initData()
        checkMagicWindow()
        val componentCanonicalName = componentName.className
        MMKVUtils.launchAlias = componentCanonicalName
        MPaasService.reportLaunchTime(this)
        // 不是任务栈根部且由桌面图标启动时，直接关闭
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action!!.startsWith(Intent.ACTION_MAIN)
        ) {
            finish()
            return
        }
        launch {
            val isLogin = LoginService.isLogin()
            SLog.i("SplashActivity", "isLogin: $isLogin")
            // The login state is already read before this delay, so the branch below uses the
            // value from the start of the wait.
            delay(1000)
            //上次启动的版本
            val lastVersion = MMKVUtils.lastVersion
            //当前版本
            val currentVersion = AppUtils.getAppVersionCode()
            SLog.i("SplashActivity", "lastVersion: $lastVersion")
            // Examples: lastVersion 5 with current 6 stores 6 and launch type typeSecond and
            // returns typeSecond. lastVersion 0, which the code treats as no earlier launch,
            // stores the current code and returns typeFirst without storing a launch type.
            // lastVersion 6 with current 6 reuses the stored launch type.
            val launchType: Int = when {
                lastVersion != 0 && lastVersion != currentVersion -> {
                    MMKVUtils.lastVersion = currentVersion
                    MMKVUtils.launchType = LaunchType.typeSecond
                    LaunchType.typeSecond
                }
                else -> {
                    if (lastVersion == 0) {
                        MMKVUtils.lastVersion = currentVersion
                        LaunchType.typeFirst
                    } else {
                        MMKVUtils.launchType
                    }
                }
            }

            // Only typeFirst opens the guide; typeSecond, typeNormal and any other stored value go
            // to home or login by the login state.
            when (launchType) {
                LaunchType.typeFirst -> {
                    // Every route passes FLAG_ACTIVITY_NEW_TASK through the router's flags extra
                    // and finishes the splash in the callback, so Back does not return to it.
                    RouterUtils.go(
                        "/guide/",
                        this@SplashActivity,
                        0x0,
                        null,
                        hashMapOf(
                            "com.sankuai.waimai.router.activity.flags" to Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    ) {
                        finish()
                    }
                }

                else -> {
                    if (isLogin) {
                        RouterUtils.go(
                            "/home/main",
                            this@SplashActivity,
                            0x0,
                            null,
                            hashMapOf(
                                "com.sankuai.waimai.router.activity.flags" to Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        ) {
                            finish()
                        }
                    } else {
                        RouterUtils.go(
                            "/user/login",
                            this@SplashActivity,
                            0x0,
                            null,
                            hashMapOf(
                                "com.sankuai.waimai.router.activity.flags" to Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        ) {
                            finish()
                        }
                    }
                }
            }

        }
    }

    public override fun setupStatusBar() {
        // 启动页不做状态栏处理
    }

}
