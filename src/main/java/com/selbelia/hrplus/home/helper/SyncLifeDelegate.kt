/*
 * Ties the sync long link and config change listening to an activity's lifecycle. registerSync
 * initialises MPSync, adds a connection listener that logs state changes, registers one
 * SkinSyncCallback under both skin business names and adds the lazily created config listener.
 * unregisterSync undoes each of these steps. The foreground and background hooks forward app state
 * to MPSync.
 */
package com.selbelia.hrplus.home.helper

import android.app.Activity
import android.os.Bundle
import com.alipay.mobile.rome.longlinkservice.ConnectionEvent
import com.alipay.mobile.rome.longlinkservice.ConnectionListener
import com.alipay.mobile.rome.longlinkservice.ISyncCallback
import com.mpaas.configservice.adapter.api.MPConfigService
import com.mpaas.mss.adapter.api.MPSync
import com.selbelia.hrplus.common.helper.SanyConfigChangeListener
import com.selbelia.hrplus.domain.service.SLog

/**
 * ClassName: SyncLifeDelegate
 * Description: 长连接初始化
 */
class SyncLifeDelegate {

    val connectionListener = object : ConnectionListener {
        override fun onConnectionStateChanged(connectionEvent: ConnectionEvent) {
            SLog.d(TAG, connectionEvent.connectionStateName)
        }
    }

    /**
     * Lazy, so register and unregister pass the same instance, which the removal needs in order to
     * match.
     */
    private val configChangeListener = lazy { SanyConfigChangeListener() }

    fun getConfigChangeListener(): SanyConfigChangeListener {
        return configChangeListener.value
    }

    fun registerSync(activity: Activity, savedInstanceState: Bundle?) {
        MPSync.initialize(activity)
        MPSync.addConnectionListener(connectionListener)
        // A single callback serves both businesses, so messages are handled the same way whichever
        // biz they arrive on.
        val syncCallback: ISyncCallback = SkinSyncCallback()
        MPSync.registerBiz("biz_skin", syncCallback)

        // 注册设备ID
        MPSync.registerBiz("biz_skin_did", syncCallback)
        /**配置变化监听*/
        MPConfigService.addConfigChangeListener(getConfigChangeListener())
    }

    fun unregisterSync(activity: Activity) {
        MPSync.unregisterBiz("biz_skin")
        // 注销设备ID
        MPSync.unregisterBiz("biz_skin_did")
        MPSync.removeConnectionListener(connectionListener)
        /**配置变化监听*/
        MPConfigService.removeConfigChangeListener(getConfigChangeListener())
    }

    fun onEnterForeground(activity: Activity) {
        MPSync.appToForeground()
    }

    fun onEnterBackground(activity: Activity) {
        MPSync.appToBackground()
    }

    companion object {
        const val TAG = "SyncLifeDelegate"
    }
}
