// Plain stand-in for the mPaaS framework class QuinoxlessApplicationLike (the framework is not served
// by any registry), written from how this app's callers use it: the app's application logic, which
// QuinoxlessApplication creates and forwards its lifecycle to.
package com.alipay.mobile.framework.quinoxless;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

public abstract class QuinoxlessApplicationLike extends ContextWrapper {
    private Application application;
    private String processName;

    protected QuinoxlessApplicationLike() {
        super(null);
    }

    void attach(Application application, String processName) {
        this.application = application;
        this.processName = processName;
    }

    public Application getApplication() {
        return application;
    }

    public String getProcessName() {
        return processName;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    public void onCreate() {
    }

    public void onTerminate() {
    }

    public void onLowMemory() {
    }

    public void onTrimMemory(int level) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public abstract void onMPaaSFrameworkInitFinished();

    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        application.registerActivityLifecycleCallbacks(callback);
    }

    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        application.unregisterActivityLifecycleCallbacks(callback);
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        application.registerComponentCallbacks(callback);
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        application.unregisterComponentCallbacks(callback);
    }
}
