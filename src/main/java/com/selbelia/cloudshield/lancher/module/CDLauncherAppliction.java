/*
 * Application entry point on the mPaaS quinoxless framework that sets global configuration and
 * forwards work to a DelegationApplication. attachBaseContext runs first: it turns verbose off,
 * initializes the utility library and MultiDex, and fixes the environment to "prod". When the
 * framework reports that its init is done, the delegate is created and initialized. Lifecycle,
 * memory and activity-callback events are then passed on only in the process whose name equals
 * "main", ignoring case, and only once the delegate exists. Work gated on privacy consent runs in
 * onCreate.
 */
package com.selbelia.cloudshield.lancher.module;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.alipay.mobile.framework.quinoxless.QuinoxlessApplicationLike;
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil;
import com.blankj.utilcode.util.Utils;
import com.readystatesoftware.chuck.ChuckInterceptor;
import com.selbelia.hrplus.domain.service.MPaasService;
import com.selbelia.hrplus.net.InterceptorInject;
import com.selbelia.hrplus.utils.AppConfig;
import com.selbelia.hrplus.utils.InitUtil;
import com.selbelia.hrplus.utils.LanguageConfig;
import com.selbelia.space.easywork.module.common.utils.MMKVUtils;

@Keep
public class CDLauncherAppliction extends QuinoxlessApplicationLike {
    public static final String TAG = "CDLauncherAppliction";
    /**
     * Stays null until onMPaaSFrameworkInitFinished, which is why every forwarder checks it before
     * use.
     */
    public DelegationApplication delegationApplication = null;

    @Override
    public void onMPaaSFrameworkInitFinished() {
        delegationApplication = new DelegationApplication(getApplication(), getProcessName());
        delegationApplication.init();
        MPaasService.Companion.initConfig();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The delegate's onCreate and the network-inspection interceptor are limited to the main
        // process. If the framework callback has not run yet, the delegate step is skipped
        // silently.
        if ("main".equalsIgnoreCase(getProcessName())) {
            if (delegationApplication != null) {
                delegationApplication.onCreate();
            }
            InterceptorInject.INSTANCE.addInterceptor(new ChuckInterceptor(this));
        }
        CrashHandler.INSTANCE.init();
        AppConfig appConfig = AppConfig.INSTANCE;
        // The debug flag stays true until the user's privacy consent is stored, and becomes false
        // once it is.
        appConfig.setDebugFlag(!MMKVUtils.INSTANCE.isAgreePrivacy());
        LanguageConfig.INSTANCE.initLocale();
        // With consent stored, the framework's own consent record is synced by broadcast if it
        // lacks it, and then the deferred initialization runs. Without consent, nothing further
        // starts here.
        if (MMKVUtils.INSTANCE.isAgreePrivacy()) {
            if (!QuinoxlessPrivacyUtil.isUserAgreed(this)) {
                QuinoxlessPrivacyUtil.sendPrivacyAgreedBroadcast(this);
            }
            InitUtil.INSTANCE.initAfterPrivacyAgreed();
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        // Verbose is cleared before super.attachBaseContext. Utils.init and MultiDex.install come
        // after super because they need the attached application context.
        AppConfig.INSTANCE.setVerbose(false);
        super.attachBaseContext(context);
        //init AndroidUtilCode
        Utils.init(getApplication());
        MultiDex.install(getApplicationContext());
        AppConfig.INSTANCE.setEnv("prod");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if ("main".equalsIgnoreCase(getProcessName())) {
            if (delegationApplication != null) {
                delegationApplication.onTerminate();
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if ("main".equalsIgnoreCase(getProcessName())) {
            if (delegationApplication != null) {
                delegationApplication.onLowMemory();
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if ("main".equalsIgnoreCase(getProcessName())) {
            if (delegationApplication != null) {
                delegationApplication.onTrimMemory(level);
            }
        }
    }

    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);
        if ("main".equalsIgnoreCase(getProcessName())) {
            if (delegationApplication != null) {
                delegationApplication.registerActivityLifecycleCallbacks(callback);
            }
        }
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        // Only the framework receives these; component callbacks are not forwarded to the
        // delegate, unlike activity lifecycle callbacks.
        super.registerComponentCallbacks(callback);
    }

    @Override
    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        super.unregisterActivityLifecycleCallbacks(callback);
        if ("main".equalsIgnoreCase(getProcessName())) {
            if (delegationApplication != null) {
                delegationApplication.unregisterActivityLifecycleCallbacks(callback);
            }
        }
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        super.unregisterComponentCallbacks(callback);
    }
}
