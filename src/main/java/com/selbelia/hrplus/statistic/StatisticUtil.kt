/*
 * Reports analytics events to the Beacon SDK and to StatisticRepository, adding the current user's
 * id, org id, number and org path to every event. Timing calls store a start timestamp per page
 * key in startTimes. reportElapsed and endTiming later turn that timestamp into an
 * elapsed-milliseconds parameter, report it and remove the entry, so an end call without an
 * earlier start sends nothing. initBeacon configures and starts the BeaconReport singleton that
 * sendBeaconEvent reports through. trackEvent sends to both sinks, and trackStayDuration measures
 * foreground time from lifecycle callbacks.
 */
package com.selbelia.hrplus.statistic

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.JsonObject
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.domain.service.MPaasService
import com.selbelia.hrplus.utils.AppConfig
import com.selbelia.hrplus.utils.ext.addObserver
import com.tencent.beacon.event.open.BeaconConfig
import com.tencent.beacon.event.open.BeaconEvent
import com.tencent.beacon.event.open.BeaconReport

/**
 * 统计上报工具
 */
object StatisticUtil {
    const val UPLOAD_URL = "https://analytics.example/logserver/analytics/v2_upload"
    const val PROD_APP_KEY = "YOUR_PROD_APP_KEY"
    const val TEST_APP_KEY = "YOUR_TEST_APP_KEY"

    // 正式环境与其他环境使用不同的 app key
    val key by lazy {
        // Any env other than "prod" gets the test key; the lazy value is computed once, so later
        // changes to AppConfig.env are not picked up.
        when (AppConfig.env) {
            "prod" -> PROD_APP_KEY
            else -> TEST_APP_KEY
        }
    }

    // 存放每个 page 的起始时间戳。key是page的key，value是<param,startTime>
    private val startTimes = HashMap<String, Pair<String, Long>>()

    @JvmStatic
    fun cancelTiming(pageKey: String) {
        // Dropping the entry makes a later endTiming or reportElapsed for this key a no-op.
        startTimes.remove(pageKey)
    }

    /**
     * 上报耗时事件
     */
    @JvmStatic
    fun endTiming(pageKey: String) {
        reportElapsed(pageKey, null)
    }

    /**
     * @param pageKey 埋点的事件code
     * @param map 需要预上报的其他额外的key-value
     */
    @JvmStatic
    fun reportElapsed(
        pageKey: String, map: Map<String, String>?,
    ) {
        // A key that was never started, or was already reported or cancelled, returns here without
        // sending anything.
        if (!startTimes.containsKey(pageKey)) {
            return
        }
        val params = hashMapOf<String, String>()
        // Example: startConsumeTiming at 1000 ms and a report at 3500 ms gives params["consume"] =
        // "2500".
        startTimes[pageKey]?.let { pair: Pair<String, Long> ->
            val elapsed = System.currentTimeMillis() - pair.second
            params[pair.first] = elapsed.toString()
        }
        if (map != null) {
            // Caller entries are added after the timing value, so a caller key equal to the timing
            // parameter name replaces the elapsed time.
            params += map
        }
        reportEventWithParams(pageKey, params)
        // The entry is removed after sending, so a second endTiming for the same key sends
        // nothing.
        cancelTiming(pageKey)
    }

    @JvmStatic
    fun reportEvent(pageKey: String) {
        sendBeaconEvent(pageKey, null, null)
    }

    @JvmStatic
    fun reportEventWithParams(pageKey: String, params: Map<String, String>?) {
        sendBeaconEvent(pageKey, params, null)
    }

    /**
     * @param pageKey 埋点事件的code
     * @param params 其他需要上报的参数
     * @param appKey 上报使用的应用 key
     */
    @JvmStatic
    fun sendBeaconEvent(pageKey: String, params: Map<String, String>?, appKey: String?) {
        val loginService = LoginService
        val userInfo = loginService.getUserInfoSync()
        // With no user info, the safe calls yield null and toString turns each field into the
        // string "null".
        val defaultParams = hashMapOf<String, String>(
            "user_id" to userInfo?.userId.toString(),
            "user_org_id" to userInfo?.orgId.toString(),
            "user_no" to userInfo?.userNo.toString(),
            "user_org_name" to userInfo?.fullOrgNamePath.toString()
        )
        if (!params.isNullOrEmpty()) {
            // Caller params are merged last, so they override default user fields that have the
            // same key.
            defaultParams += params
        }
        val beaconEvent = BeaconEvent
            .builder()
            .withCode(pageKey)
            .withParams(defaultParams)
            .withAppKey(appKey)
            .build()
        BeaconReport.getInstance().report(beaconEvent)
    }

    /**
     * 事件埋点, 同时上报到 Beacon 和自有统计服务
     */
    @JvmStatic
    fun trackEvent(event: String, params: Map<String, String>? = null) {
        reportEventWithParams(event, params)
        uploadEvent(event, params)
    }

    /**
     * 事件埋点, 只上报到自有统计服务
     */
    @JvmStatic
    fun uploadEvent(event: String, params: Map<String, String>? = null) {
        val jsonObject = JsonObject().apply {
            params?.forEach {
                // Empty values are skipped, and the user fields and event_code are added
                // afterwards, so they override params with the same names.
                if (!it.value.isNullOrEmpty()) {
                    addProperty(it.key, it.value)
                }
            }

            val userInfo = LoginService.getUserInfoSync()
            addProperty("user_id", userInfo?.userId)
            addProperty("user_org_id", userInfo?.orgId)
            addProperty("user_no", userInfo?.userNo)
            addProperty("user_org_name", userInfo?.fullOrgNamePath)
            addProperty("event_code", event)
        }
        StatisticRepository.report(jsonObject)
    }

    @JvmStatic
    fun startConsumeTiming(pageKey: String) {
        startTiming(pageKey, "consume")
    }

    @JvmStatic
    fun startTiming(pageKey: String, paramName: String) {
        // Starting the same key again replaces the earlier start and parameter name, so only the
        // latest start is measured.
        startTimes[pageKey] = Pair(paramName, System.currentTimeMillis())
    }

    // 每次离开页面时回调本次停留时长(毫秒)
    @JvmStatic
    fun trackStayDuration(owner: LifecycleOwner, l: (Long) -> Unit) {
        // start is shared by both callbacks through the closure, and each resume resets it.
        var start = 0L
        owner.lifecycle.addObserver {
            setOnResume {
                start = SystemClock.elapsedRealtime()
            }
            setOnPause {
                // elapsedRealtime is monotonic, so changes to the wall clock do not affect the
                // stay duration.
                val stay = SystemClock.elapsedRealtime() - start
                l(stay)
            }
        }
    }

    fun initBeacon(context: Context?) {
        if (context == null) {
            return
        }

        val userInfoService = LoginService
        // User info is read only when logged in, and any exception is swallowed so Beacon still
        // starts without a user.
        val userInfo = if (userInfoService.isLoginSync()) {
            try {
                userInfoService.getUserInfoSync()
            } catch (e: Exception) {
                null
            }
        } else {
            // 未登录时不读取用户信息
            null
        }


        val beaconConfig = BeaconConfig.builder()
            .setIsSocketMode(false)
            // 设置Android ID
            .setAndroidID(MPaasService.getDeviceId())
            .setUploadHost(UPLOAD_URL) // 设置上报地址
            .build()

        BeaconReport.getInstance().apply {
            setAppVersion(AppUtils.getAppVersionName())
            setModel(DeviceUtils.getModel())

            // 根据app配置设置日志开关
            setLogAble(AppConfig.verbose)

            // 以手机号设置用户id
            setUserID("phone:${userInfo?.mobile}")

            // Reading key here triggers the environment-based key selection if it has not happened
            // yet.
            start(
                context,
                key,
                beaconConfig
            )
        }
    }

    fun updateUserId(userId: String?, mobile: String?) {
        BeaconReport.getInstance().setUserID("phone:${mobile}")
    }
}
