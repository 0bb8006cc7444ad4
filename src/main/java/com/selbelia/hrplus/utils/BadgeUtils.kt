/*
 * Keeps unread counts per tag, sums them and pushes the total to the launcher icon badge, using a
 * mechanism chosen by checking the device brand. Huawei/Honor, vivo and OPPO/realme are updated at
 * once through content-provider calls or broadcasts. On Xiaomi, Samsung and any other brand,
 * applyBadgeCount only registers this object as an app-status listener, and the badge appears
 * through a notification posted in onBackground. The last applied total is kept in badgeCount for
 * that later call. The per-tag map is read and written only inside synchronized(this).
 */
package com.selbelia.hrplus.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import org.joor.Reflect
import java.util.Locale

object BadgeUtils : Utils.OnAppStatusChangedListener {
    const val TAG_TODO = "todo"
    const val TAG_MSG = "msg"

    /**
     * The last total passed to applyBadgeCount; onBackground posts this value, not a fresh sum.
     */
    private var badgeCount = 0
    /**
     * Counts per tag, kept at zero or above by the clamping in setBadgeCount and addBadge.
     */
    private val countsByTag = HashMap<String, Int>(2)

    /**
     * Sends the same count once for each of the two activity class names.
     */
    private fun broadcastBadge(context: Context, count: Int) {
        sendBadgeCountIntent(count, context, this.splashActivityName)
        sendBadgeCountIntent(count, context, this.springFestivalActivityName)
    }

    /**
     * Failures are printed and swallowed, so one failed broadcast does not stop the other.
     */
    private fun sendBadgeCountIntent(count: Int, context: Context, className: String) {
        try {
            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            intent.putExtra("badge_count", count)
            intent.putExtra("badge_count_package_name", context.packageName)
            intent.putExtra("badge_count_class_name", className)
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the Huawei launcher's settings provider to change the badge for this package and class;
     * any exception is printed and ignored.
     */
    private fun setHuaweiBadge(context: Context, count: Int, className: String) {
        try {
            val bundle = Bundle()
            bundle.putString("package", context.packageName)
            bundle.putString("class", className)
            bundle.putInt("badgenumber", count)
            context.contentResolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null as String?, bundle)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun setLauncherBadge(context: Context, badgeCount: Int) {
        setHuaweiBadge(context, badgeCount, this.splashActivityName)
        setHuaweiBadge(context, badgeCount, this.springFestivalActivityName)
    }

    @SuppressLint("WrongConstant")
    private fun sendLauncherBroadcasts(context: Context, count: Int) {
        sendNotificationNumIntent(context, count, this.splashActivityName)
        sendNotificationNumIntent(context, count, this.springFestivalActivityName)
    }

    /**
     * No try/catch here, so an exception from sendBroadcast propagates out of applyBadgeCount to
     * its caller.
     */
    private fun sendNotificationNumIntent(context: Context, count: Int, className: String) {
        val intent = Intent()
        intent.setAction("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
        intent.addFlags(16777216)
        intent.putExtra("packageName", context.packageName)
        intent.putExtra("className", className)
        intent.putExtra("notificationNum", count)
        context.sendBroadcast(intent)
    }

    /**
     * If any receiver is registered for the OPPO intent it is broadcast; otherwise the count goes
     * to the badge content provider. Returns true unless an exception was thrown.
     */
    private fun trySetOppoBadge(context: Context, count: Int): Boolean {
        return try {
            val intent = Intent("com.oppo.unsettledevent")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra("number", count)
            intent.putExtra("upgradeNumber", count)
            val queryBroadcastReceivers = context.packageManager.queryBroadcastReceivers(intent, 0)
            if (queryBroadcastReceivers.size > 0) {
                context.sendBroadcast(intent)
            } else {
                val bundle = Bundle()
                bundle.putInt("app_badge_count", count)
                context.contentResolver.call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, bundle)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Both parameters are unused; the count is read from badgeCount when the app goes to the
     * background. Unregistering first keeps repeated calls from adding the listener more than
     * once.
     */
    private fun applyDefaultBadge(context: Context, badgeCount: Int) {
        AppUtils.unregisterAppStatusChangedListener(this)
        AppUtils.registerAppStatusChangedListener(this)
    }

    /**
     * On API 26+ it creates the "default" channel with badges enabled and no sound, light or
     * vibration. The count is set both in the text and through setNumber.
     */
    private fun showNotificationBadge(context: Context, badgeCount: Int, block: ((Notification) -> Unit)? = null) {
        try {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val contentTitle = resToString(R.string.message_prompt)
            val contentText = StringUtils.getString(
                R.string.message_count,
                badgeCount.toString()
            )
            val builder: Notification.Builder
            if (Build.VERSION.SDK_INT >= 26) {
                val channel =
                    NotificationChannel("default", "默认通知", NotificationManager.IMPORTANCE_HIGH)
                channel.setShowBadge(true)
                channel.enableLights(false)
                channel.enableVibration(false)
                channel.setSound(null, null)
                manager.createNotificationChannel(channel)
                builder = Notification.Builder(context, "default")
                builder.setChannelId("default").setBadgeIconType(Notification.BADGE_ICON_SMALL)
            } else builder = Notification.Builder(context)

            val notification = builder.setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(IntentUtils.createPendingIntent())
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.logo_about)
                .setAutoCancel(true)
                .setNumber(badgeCount)
                .build()
            // Removes the previous badge notification with id 1, so a count of 0 leaves nothing
            // shown.
            manager.cancel(1)
            // Runs the brand-specific tweak against the built notification before it is posted;
            // its errors are ignored so the notification still goes out.
            try {
                block?.invoke(notification)
            } catch (e: Exception) {
                // ROM 相关的角标设置失败时忽略
            }
            // Only a positive count is posted; zero just clears.
            if (badgeCount > 0) {
                manager.notify(1, notification)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the count both as the string argument and in the extras bundle; true means only that
     * the call did not throw.
     */
    private fun trySetAppBadgeCount(context: Context, badgeCount: Int): Boolean {
        return try {
            val extras = Bundle()
            extras.putInt("app_badge_count", badgeCount)
            context.contentResolver.call(
                Uri.parse("content://com.android.badge/badge"),
                "setAppBadgeCount",
                badgeCount.toString(),
                extras
            )
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Stores the total for onBackground, then dispatches on brand. Huawei and Honor are checked
     * first, so a device matching both checks takes that branch.
     */
    fun applyBadgeCount(badgeCount: Int) {
        this.badgeCount = badgeCount
        if (RomUtils.isHuawei() || "honor" == Build.BRAND.lowercase(Locale.getDefault())) {
            val context = Utils.getApp()
            setLauncherBadge(context, badgeCount)
        } else if (RomUtils.isVivo()) {
            val context = Utils.getApp()
            sendLauncherBroadcasts(context, badgeCount)
        } else if (RomUtils.isOppo() || "realme" == Build.BRAND.lowercase(Locale.getDefault())) {
            val context = Utils.getApp()
            // When the generic badge provider accepts the call, the OPPO broadcast path is
            // skipped.
            if (trySetAppBadgeCount(context, badgeCount)) {
                return
            }
            trySetOppoBadge(context, badgeCount)
        } else if (RomUtils.isXiaomi()) {
            val context = Utils.getApp()
            applyDefaultBadge(context, badgeCount)
        } else if (RomUtils.isSamsung()) {
            val context = Utils.getApp()
            applyDefaultBadge(context, badgeCount)
        } else {
            val context = Utils.getApp()
            applyDefaultBadge(context, badgeCount)
        }
    }

    /**
     * Negative counts are clamped: setBadgeCount("msg", -3) stores 0, and the new total across all
     * tags is applied.
     */
    fun setBadgeCount(tag: String, count: Int) {
        synchronized(this) {
            countsByTag[tag] = count.coerceAtLeast(0)
            applyBadgeCount(totalCount)
        }
    }

    fun addBadge(tag: String, count: Int) {
        synchronized(this) {
            countsByTag[tag] = ((countsByTag[tag] ?: 0) + count).coerceAtLeast(0)
            applyBadgeCount(totalCount)
        }
    }

    /**
     * Empties every tag, so the applied total is 0.
     */
    fun clearBadges() {
        synchronized(this) {
            countsByTag.clear()
            applyBadgeCount(totalCount)
        }
    }

    /**
     * The lock is reentrant, so these getters also work when called from inside setBadgeCount or
     * addBadge.
     */
    val todoCount get() = synchronized(this) {
        countsByTag[TAG_TODO] ?: 0
    }

    val msgCount get() = synchronized(this) {
        countsByTag[TAG_MSG] ?: 0
    }

    val totalCount get() = synchronized(this) {
        countsByTag.entries.map { it.value }.sum()
    }

    /**
     * Every launcher update is sent for this class name and for springFestivalActivityName.
     */
    private val splashActivityName: String
        get() {
            return "com.selbelia.hrplus.splash.ui.SplashActivity"
        }

    private val springFestivalActivityName: String
        get() {
            return "com.selbelia.hrplus.splash.ui.SplashActivity.SpringFestival"
        }

    /**
     * Reads the system property through reflection with "7" as the default, and gives -1 when the
     * value is not an integer.
     */
    private val miuiVersionCode: Int
        get() = Reflect.on("android.os.SystemProperties").call("get", "ro.miui.ui.version.code", "7").get<String>()
            .toIntOrNull() ?: -1

    /**
     * Nothing happens on foreground; notification badges are posted only when the app goes to the
     * background.
     */
    override fun onForeground(activity: Activity?) {
    }

    /**
     * Runs after applyDefaultBadge has registered this listener. Each branch posts the
     * notification badge with the stored badgeCount, adding a brand-specific step for Xiaomi and
     * Samsung.
     */
    override fun onBackground(activity: Activity?) {
        if (RomUtils.isXiaomi()) {
            val context = Utils.getApp()
            // Sets the Xiaomi message count through reflection on the notification's
            // extraNotification field; failures are swallowed by showNotificationBadge.
            showNotificationBadge(context, badgeCount) {
                val extraNotificationField = it::class.java.getDeclaredField("extraNotification")
                val extraNotification = extraNotificationField.get(it)
                val method = extraNotification.javaClass.getDeclaredMethod(
                    "setMessageCount",
                    Int::class.javaPrimitiveType
                )
                method.invoke(extraNotification, badgeCount)
            }
        } else if (RomUtils.isSamsung()) {
            val context = Utils.getApp()
            // Samsung also gets the BADGE_COUNT_UPDATE broadcast for both activity names.
            showNotificationBadge(context, badgeCount) {
                broadcastBadge(Utils.getApp(), badgeCount)
            }
        } else {
            val context = Utils.getApp()
            showNotificationBadge(context, badgeCount)
        }
    }

}
