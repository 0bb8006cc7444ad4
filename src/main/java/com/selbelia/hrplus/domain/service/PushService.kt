/*
 * Binds a user id for push, turns an incoming Intent into a PushMessageBean, and registers
 * listeners for received and clicked messages. The companion forwards each call to the
 * implementation WMRouter resolves for PushService under key "default", looking it up again on
 * every call and skipping the call when none is found. The companion keeps no listener list of its
 * own, so registered callbacks are held only by the routed implementation.
 */
package com.selbelia.hrplus.domain.service

import android.content.Intent
import com.sankuai.waimai.router.Router
import com.selbelia.hrplus.domain.service.bean.PushMessageBean

interface PushService {

    /**
     * 绑定用户ID，推送到指定的用户
     */
    fun bind(userId: String?)

    /**
     * 解绑用户ID
     */
    fun unBind(userId: String?)

    /**
     * 处理推送信息
     */
    fun handlePushIntent(intent: Intent?): PushMessageBean?

    /**
     * 注册消息接收监听
     */
    fun registerMessageReceive(callback: (PushMessageBean) -> Unit)

    /**
     * 取消消息接收监听
     */
    fun unRegisterMessageReceive(callback: (PushMessageBean) -> Unit)

    /**
     * 注册消息点击监听
     */
    fun registerMessageClick(callback: (PushMessageBean) -> Unit)

    /**
     * 取消消息点击监听
     */
    fun unRegisterMessageClick(callback: (PushMessageBean) -> Unit)

    companion object : PushService {

        override fun bind(userId: String?) {
            // Without an implementation, bind and unBind silently do nothing, so no binding is
            // made or removed.
            Router.getService<PushService, PushService>(
                PushService::class.java, "default"
            )?.bind(userId)
        }

        override fun unBind(userId: String?) {
            Router.getService<PushService, PushService>(
                PushService::class.java, "default"
            )?.unBind(userId)
        }

        override fun handlePushIntent(intent: Intent?): PushMessageBean? {
            // Returns null both when no implementation is registered and whenever the
            // implementation returns null, so callers must handle null either way.
            return Router.getService<PushService, PushService>(
                PushService::class.java, "default"
            )?.handlePushIntent(intent)
        }

        override fun registerMessageReceive(callback: (PushMessageBean) -> Unit) {
            Router.getService<PushService, PushService>(
                PushService::class.java, "default"
            )?.registerMessageReceive(callback)
        }

        override fun unRegisterMessageReceive(callback: (PushMessageBean) -> Unit) {
            // Kotlin lambdas compare by identity, so a freshly written lambda with the same body
            // is not equal to the one passed to registerMessageReceive; keep the original
            // reference to unregister it.
            Router.getService<PushService, PushService>(
                PushService::class.java, "default"
            )?.unRegisterMessageReceive(callback)
        }

        override fun registerMessageClick(callback: (PushMessageBean) -> Unit) {
            Router.getService<PushService, PushService>(
                PushService::class.java, "default"
            )?.registerMessageClick(callback)
        }

        override fun unRegisterMessageClick(callback: (PushMessageBean) -> Unit) {
            Router.getService<PushService, PushService>(
                PushService::class.java, "default"
            )?.unRegisterMessageClick(callback)
        }

    }

}
