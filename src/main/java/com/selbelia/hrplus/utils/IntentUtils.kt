/*
 * Builds the PendingIntent a notification uses to open the app at its launch screen, taking the
 * app from utilcode's Utils.getApp.
 */
package com.selbelia.hrplus.utils

import android.app.PendingIntent
import android.content.Intent
import com.blankj.utilcode.util.Utils

/**
 * 通知用的 PendingIntent
 */
object IntentUtils {

    /**
     * 点击通知时打开应用（启动页）
     */
    fun createPendingIntent(): PendingIntent {
        val app = Utils.getApp()
        // When the package has no launcher entry, this falls back to a bare intent limited to the
        // app's package.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent().setPackage(app.packageName)
        // NEW_TASK is added because the activity is started from a PendingIntent rather than from
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
