// Plain stand-in for the mPaaS push SDK class MPNotificationManager (the framework is not served by
// any registry), written from how this app's callers use it: shows a push message as a system
// notification whose tap opens the message url with the message under "mp_push_msg".
package com.alipay.pushsdk.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.alipay.pushsdk.data.MPPushMsg;

public class MPNotificationManager {

    private static final String CHANNEL_ID = "mpaas_push";

    private static final MPNotificationManager INSTANCE = new MPNotificationManager();

    public static MPNotificationManager getInstance() {
        return INSTANCE;
    }

    public void handleNotification(Context context, MPPushMsg msg) {
        if (context == null || msg == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (msg.getUrl() != null) {
            intent.setData(Uri.parse(msg.getUrl()));
        }
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("mp_push_msg", msg);
        int requestCode = msg.getId() != null ? msg.getId().hashCode() : (int) System.currentTimeMillis();
        PendingIntent pi = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(msg.getTitle())
                .setContentText(msg.getContent())
                .setContentIntent(pi)
                .setAutoCancel(true);
        nm.notify(requestCode, builder.build());
    }
}
