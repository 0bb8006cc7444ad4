// Plain stand-in for the mPaaS framework's Application (the framework is a host that is not served by
// any registry). It is the manifest's application: it creates the app's QuinoxlessApplicationLike
// named by the meta-data "mpaas.quinoxless.applicationLike", forwards attachBaseContext / onCreate /
// onTerminate / configuration and memory callbacks to it, and once the user has agreed to the
// privacy policy (QuinoxlessPrivacyUtil) it starts the framework and calls
// onMPaaSFrameworkInitFinished. The started framework has its launcher agent (with the framework
// services of its MicroApplicationContext), and the framework tells the app each time a page resumes
// (the broadcast ACTIVITY_RESUME, within the app). Nothing more.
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
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class QuinoxlessApplication extends Application {
    static final String META_APPLICATION_LIKE = "mpaas.quinoxless.applicationLike";
    static final String ACTION_ACTIVITY_RESUME = "com.alipay.mobile.framework.ACTIVITY_RESUME";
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
        new LauncherApplicationAgent(this, new QuinoxlessBundleContext(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(android.app.Activity activity) {
                sendBroadcast(new Intent(ACTION_ACTIVITY_RESUME).setPackage(getPackageName()));
            }

            @Override
            public void onActivityCreated(android.app.Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(android.app.Activity activity) {
            }

            @Override
            public void onActivityPaused(android.app.Activity activity) {
            }

            @Override
            public void onActivityStopped(android.app.Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(android.app.Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(android.app.Activity activity) {
            }
        });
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
