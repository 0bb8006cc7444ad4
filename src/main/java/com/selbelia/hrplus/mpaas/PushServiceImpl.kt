/*
 * Implements PushService on top of MPPush and keeps two listener lists, one for received messages
 * and one for clicked ones. bind and unBind launch the SDK call on a background IO coroutine and
 * pass the stored token; they return at once, and the result or exception only reaches the log.
 * handlePushIntent converts an opened push intent into a PushMessageBean, sends it to the click
 * listeners and returns it. Registration skips a callback that is already in the list.
 */
package com.selbelia.hrplus.mpaas

import android.content.Intent
import com.alipay.pushsdk.data.MPPushMsg
import com.blankj.utilcode.util.Utils
import com.mpaas.mps.adapter.api.MPPush
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.domain.service.PushService
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.domain.service.bean.PushMessageBean
import com.selbelia.hrplus.storage.DataStoreUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@RouterService(interfaces = [PushService::class], key = ["default"], singleton = true)
class PushServiceImpl : PushService {

    /**
     * Lambdas are compared by equals, which for lambdas is normally reference identity, so
     * unregistering needs the same instance that was registered.
     */
    private val messageReceiveListener = arrayListOf<(PushMessageBean) -> Unit>()
    private val messageClickListener = arrayListOf<(PushMessageBean) -> Unit>()

    override fun bind(userId: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The token is read from DataStoreUtils under "push-Ad-token", with "" when it is
                // absent.
                val pb = MPPush.bind(
                    Utils.getApp(), userId, DataStoreUtils.get(
                        "push-Ad-token", ""
                    )
                )
                SLog.i("push_bind", "$pb")
            } catch (e: Exception) {
                SLog.e("push_bind", "$e")
            }
        }

    }

    /**
     * Example: an intent with no "mp_push_msg" extra but a data URI yields a bean whose only field
     * is that URI as url; a null intent yields a bean with a null url. Listeners run before the
     * bean is returned, including for this fallback bean.
     */
    override fun handlePushIntent(intent: Intent?): PushMessageBean? {
        val pushMsg: MPPushMsg? = intent?.getParcelableExtra("mp_push_msg")
        var msg: PushMessageBean? = toPushMessageBean(pushMsg)
        if (msg == null) {
            msg = PushMessageBean(url = intent?.dataString)
        }
        onMessageClick(msg)
        return msg
    }

    fun onMessageClick(msg: PushMessageBean) {
        // Listeners are called in registration order on the caller's thread.
        messageClickListener.forEach {
            it(msg)
        }
    }

    fun onMessageReceive(msg: PushMessageBean) {
        messageReceiveListener.forEach {
            it(msg)
        }
    }

    override fun registerMessageClick(callback: (PushMessageBean) -> Unit) {
        if (!messageClickListener.contains(callback)) {
            messageClickListener.add(callback)
        }
    }

    override fun registerMessageReceive(callback: (PushMessageBean) -> Unit) {
        if (!messageReceiveListener.contains(callback)) {
            messageReceiveListener.add(callback)
        }
    }

    override fun unBind(userId: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val pb = MPPush.unbind(
                    Utils.getApp(),
                    userId,
                    DataStoreUtils.get("push-Ad-token", "")
                )
                SLog.i("push_unBind", "$pb")

            } catch (e: Exception) {
                SLog.e("push_unBind", "$e")
            }
        }

    }

    override fun unRegisterMessageClick(callback: (PushMessageBean) -> Unit) {
        messageClickListener.remove(callback)
    }

    override fun unRegisterMessageReceive(callback: (PushMessageBean) -> Unit) {
        messageReceiveListener.remove(callback)
    }


    companion object {
        /**
         * Fields are passed by position, so their order must match the order of PushMessageBean's
         * constructor parameters.
         */
        fun toPushMessageBean(msg: MPPushMsg?): PushMessageBean? {
            if (msg == null) {
                return null
            }
            return with(msg) {
                PushMessageBean(
                    id,
                    isSilent,
                    title,
                    content,
                    action,
                    url,
                    pushStyle,
                    iconUrl,
                    imageUrl,
                    customId,
                    params,
                    analytics, extensions
                )
            }
        }
    }
}
