// Plain stand-in for the mPaaS framework's Application (the framework is a host that is not served by
// any registry). It is the manifest's application: it creates the app's QuinoxlessApplicationLike
// named by the meta-data "mpaas.quinoxless.applicationLike", forwards attachBaseContext / onCreate /
// onTerminate / configuration and memory callbacks to it, and once the user has agreed to the
// privacy policy (QuinoxlessPrivacyUtil) it starts the framework and calls
// onMPaaSFrameworkInitFinished. Nothing more.
package com.alipay.mobile.framework.quinoxless;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

public class QuinoxlessApplication extends Application {
    static final String META_APPLICATION_LIKE = "mpaas.quinoxless.applicationLike";
    private QuinoxlessApplicationLike applicationLike;
    private boolean frameworkStarted;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        applicationLike = createApplicationLike();
        String processName = Application.getProcessName();
        applicationLike.attach(this, getPackageName().equals(processName) || processName == null ? "main" : processName);
        applicationLike.attachBaseContext(base);
    }

    private QuinoxlessApplicationLike createApplicationLike() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String className = info.metaData.getString(META_APPLICATION_LIKE);
            return (QuinoxlessApplicationLike) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("no " + META_APPLICATION_LIKE + " in the manifest", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationLike.onCreate();
        if (QuinoxlessPrivacyUtil.isUserAgreed(this)) {
            startFramework();
        } else {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    unregisterReceiver(this);
                    startFramework();
                }
            };
            IntentFilter filter = new IntentFilter(QuinoxlessPrivacyUtil.ACTION_PRIVACY_AGREED);
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, filter);
            }
        }
    }

    private void startFramework() {
        if (frameworkStarted) {
            return;
        }
        frameworkStarted = true;
        QuinoxlessFramework.setQuinoxlessMode(this);
        QuinoxlessFramework.setInitSuccess();
        applicationLike.onMPaaSFrameworkInitFinished();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        applicationLike.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        applicationLike.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        applicationLike.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applicationLike.onConfigurationChanged(newConfig);
    }
}
