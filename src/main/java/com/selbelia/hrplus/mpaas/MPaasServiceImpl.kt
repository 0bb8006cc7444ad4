/*
 * Adapts the app's MPaasService interface onto the mobile framework SDKs and is registered with
 * the router as the default singleton. getConfig, getDeviceId and the two report methods first
 * check that the user accepted the privacy prompt and that QuinoxlessFramework reports a
 * successful init; if either check fails they return "" or do nothing. initConfig checks only the
 * privacy agreement before starting logging, push, config, hotpatch, the update check, sync and
 * Nebula apps in sequence. The class also holds one pending H5 result callback, which
 * setH5ResultCallback stores and sendH5Result consumes.
 */
package com.selbelia.hrplus.mpaas

import android.content.Context
import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.mpaas.configservice.adapter.api.MPConfigService
import com.mpaas.hotpatch.adapter.api.MPHotpatch
import com.mpaas.mas.adapter.api.MPDiagnose
import com.mpaas.mas.adapter.api.MPLogger
import com.mpaas.mps.adapter.api.MPPush
import com.mpaas.mss.adapter.api.MPSync
import com.mpaas.nebula.adapter.api.MPNebula
import com.mpaas.nebula.adapter.api.MpaasNebulaUpdateCallback
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.domain.service.MPaasService
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.mpaas.scan.ScanHelper
import com.selbelia.hrplus.utils.AppConfig
import com.selbelia.space.esaywork.module.mpaas.config.MPaasInitConfig
import com.selbelia.space.esaywork.module.mpaas.upgradle.AppUpdateConifg
import com.ut.device.UTDevice

@RouterService(interfaces = [MPaasService::class], key = ["default"], singleton = true)
class MPaasServiceImpl : MPaasService {

    /**
     * Tells AMapLocationClient that the privacy notice was shown and accepted; unlike most methods
     * here it checks no gate first.
     */
    override fun agreePrivacy() {
        AMapLocationClient.updatePrivacyShow(Utils.getApp(), true, true)
        AMapLocationClient.updatePrivacyAgree(Utils.getApp(), true)
    }

    /**
     * Returns "" when a gate fails, when key is null, when the SDK yields null or when the lookup
     * throws, so callers cannot tell a missing key from an unavailable service.
     */
    override fun getConfig(key: String?): String {
        if (!QuinoxlessPrivacyUtil.isUserAgreed(Utils.getApp()) || !QuinoxlessFramework.initSuccess()) {
            return ""
        }
        if (key == null) {
            return ""
        }
        return try {
            MPConfigService.getConfig(key) ?: ""
        } catch (e: Exception) {
            SLog.e("MPaasServiceImpl", "getConfig($key): $e")
            ""
        }
    }

    /**
     * Also caches the id in the "Utils" SharedPreferences file under KEY_UDID; a null id is stored
     * and returned as "". When a gate fails, nothing is written.
     */
    override fun getDeviceId(): String {
        if (!QuinoxlessPrivacyUtil.isUserAgreed(Utils.getApp()) || !QuinoxlessFramework.initSuccess()) {
            return ""
        }
        val utdid = UTDevice.getUtdid(Utils.getApp()) ?: ""
        SPUtils.getInstance("Utils").put("KEY_UDID", utdid)
        return utdid
    }

    /**
     * Steps share one try block, so an exception at any step skips every later step and is only
     * logged.
     */
    override fun initConfig() {
        if (!QuinoxlessPrivacyUtil.isUserAgreed(Utils.getApp())) {
            return
        }
        try {
            MPLogger.enableAutoLog()
            MPLogger.uploadAll()
            if (!AppConfig.debugFlag) { // 区分正式环境和开发环境
                MPPush.init(Utils.getApp()) // 初始化消息推送
            }
            MPConfigService.loadConfigImmediately(0) // 立即加载配置信息
            MPHotpatch.init() // 初始化热修复
            AppUpdateConifg.checkUpdate(Utils.getApp()) // 检查新版本
            MPaasInitConfig.getInstance().init()
            MPSync.setup(Utils.getApp())
            MPSync.initialize(Utils.getApp())
            // The callback overrides nothing, so update results are ignored.
            MPNebula.updateAllApp(object : MpaasNebulaUpdateCallback() {})
        } catch (e: Exception) {
            SLog.e("MPaasServiceImpl", "initConfig: $e")
        }
    }

    override fun reportLaunchTime(context: Context) {
        // Uses the passed context for the privacy check instead of the application context.
        if (!QuinoxlessPrivacyUtil.isUserAgreed(context) || !QuinoxlessFramework.initSuccess()) {
            return
        }
        MPLogger.reportLaunchTime(context) // mpaas启动耗时上报
    }

    override fun reportUserLogin(userId: String?) {
        if (!QuinoxlessPrivacyUtil.isUserAgreed(Utils.getApp()) || !QuinoxlessFramework.initSuccess()) {
            return
        }
        try {
            // Runs on every call, so a null id is passed to MPLogger as well.
            MPLogger.setUserId(userId) // 设置一个用于标示app用户的变量（可以是userId，userName，mobileNo等)
            // A null or empty id counts as logout; any other value counts as login and also starts
            // the diagnose channel on the top activity.
            if (userId == null || userId.isEmpty()) {
                // 登出 取消绑定userid
                MPSync.clearUserInfo()
            } else {
                // 登陆 绑定userid
                MPSync.updateUserInfo(userId)
                MPLogger.reportUserLogin(userId)
                MPDiagnose.initSyncChannel(ActivityUtils.getTopActivity())
            }
        } catch (e: Exception) {
        }
    }

    override fun scan(block: (String) -> Unit) {
        // Scans from the current top activity; block runs only on success, with a null value
        // passed as "", and nothing is called on failure.
        ScanHelper.getInstance().startScan(ActivityUtils.getTopActivity()) { success, value, code ->
            if (success) {
                block(value ?: "")
            }
        }
    }

    /**
     * Holds at most one callback; a later set replaces the earlier one.
     */
    private var mH5ResultCallback: ((String) -> Unit)? = null

    override fun sendH5Result(param: String) {
        // Invoking and then clearing means a result is delivered at most once per set; a send with
        // no callback set does nothing.
        mH5ResultCallback?.invoke(param)
        mH5ResultCallback = null
    }

    override fun setH5ResultCallback(callback: (String) -> Unit) {
        mH5ResultCallback = callback
    }
}
