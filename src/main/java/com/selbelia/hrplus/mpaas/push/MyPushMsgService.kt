package com.selbelia.hrplus.mpaas.push

import android.content.Intent
import android.net.Uri
import com.alipay.pushsdk.content.MPPushMsgServiceAdapter
import com.alipay.pushsdk.data.MPPushMsg
import com.alipay.pushsdk.data.PushOsType
import com.alipay.pushsdk.ui.MPNotificationManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.sankuai.waimai.router.Router
import com.selbelia.hrplus.domain.service.PushService
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.mpaas.PushServiceImpl
import com.selbelia.hrplus.storage.DataStoreUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * @description: 继承自MPPushMsgServiceAdapter，并覆盖需要的回调，进行自定义消息处理
 */
class MyPushMsgService : MPPushMsgServiceAdapter() {

    override fun onTokenReceive(token: String) {
        // 记录推送token
        GlobalScope.launch {
            // Runs on GlobalScope, so the write is not tied to this service's lifetime and may
            // finish after the callback returns.
            DataStoreUtils.put("push-Ad-token", token)
        }
    }

    /**
     * 设置默认跳转的 url 和 action
     */
    fun normalizeMessage(msg: MPPushMsg?) {
        if (msg == null) {
            return
        }
        // 让 action 默认为 1
        if (msg.action == "0") {
            msg.action = "1"
        }

        // 如果跳转的 url 以 http 开头，把它变成打开 web 的 url
        if (msg.url != null && msg.url.startsWith("http")) {
            msg.url = "isany://app/web?url=" + msg.url
        }

        // 如果没有加协议头，默认认为 url 是 app 内部。
        if (msg.url == null || !msg.url.startsWith("isany")) {
            msg.url = "isany://app/" + msg.url
        }
    }

    override fun onMessageReceive(msg: MPPushMsg?): Boolean {
        //自建通道收到推送消息做统一处理，返回true表示已消费
        SLog.d("MyPushMsgService", "自建通道收到消息的回调：${msg}")
        if (msg==null){
            // A null message is reported as not consumed, so nothing is forwarded or shown.
            return false
        }
        normalizeMessage(msg)
        (Router.getService(PushService::class.java, "default") as? PushServiceImpl)?.let {
            PushServiceImpl.toPushMessageBean(msg)?.let { it1 ->
                it.onMessageReceive(it1)
            }
        }
        // Silent messages still reach PushServiceImpl but get no system notification.
        if (!msg.isSilent){
            MPNotificationManager.getInstance().handleNotification(applicationContext, msg);
        }
        return true
    }

    override fun onChannelTokenReceive(channelToken: String?, channel: PushOsType?) {
        super.onChannelTokenReceive(channelToken, channel)
        // 某些场景，您可能想知道厂商通道的token
        SLog.i("MyPushMsgService", "${channel?.name}: $channelToken")
    }

    /**
     * 接管mPaas自定义通道消息的点击，增加跳转首页逻辑
     */
    override fun onChannelMessageClick(msg: MPPushMsg?): Boolean {
        SLog.d("MyPushMsgService", "从厂商通道到的消息被点击：$msg")
        //判断MainActivity或LoginActivity是否存在，不存在则打开首页
        val className = ActivityUtils.getActivityList().any {
            // The match is on simple class name only, so an activity class with either name in any
            // package counts.
            it.javaClass.simpleName == "MainActivity" || it.javaClass.simpleName == "LoginActivity"
        }
        if (!className) {
            //跳转首页
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("isany://app/home"))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing the component leaves resolution to the URI and the BROWSABLE category.
            // NEW_TASK is required because the launch goes through the application context rather
            // than an activity.
            intent.component = null
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The raw message travels under this key so the launched screen can act on it.
            intent.putExtra("mp_push_msg", msg)
            Utils.getApp().startActivity(intent)
        }else{
            //直接跳转
            (Router.getService(PushService::class.java, "default") as? PushServiceImpl)?.let {
                PushServiceImpl.toPushMessageBean(msg)?.let { it1 ->
                    it.onMessageClick(it1)
                }
            }
        }
        // Consumed in both branches, even when the router lookup or conversion yields null and
        // nothing is dispatched.
        return true
    }



}
