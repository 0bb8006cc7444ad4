/*
 * Runs the app's one-time startup. init stores the Application and parameters, then setupAll runs
 * in a fixed order: quinoxless mode, the component list (main process only), logging, device info,
 * monitor and setupTianyan. Next, in the main or lite process only, it builds the
 * LauncherApplicationAgent and drives it through its lifecycle calls. Last, it invokes the
 * caller's callback. Optional pieces are reached by reflection, and their failures are logged and
 * swallowed so startup continues. Two AtomicBoolean flags make repeat init calls return without
 * doing anything.
 */
package com.mpaas.core.impl;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.alipay.android.phone.mobilesdk.tianyanadapter.MetaInfo;
import com.alipay.dexpatch.m.ProcessInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.framework.quinoxless.QuinoxlessBundleContext;
import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.mpaas.core.MPInitParam;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

public class MPInit {

    /**
     * Set only after setupAll returns; if setupAll throws, neither flag is reset, so every later
     * init call returns immediately.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    private static AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * Assigned by init before setupAll, and every setup helper reads it, so none of them may run
     * before init.
     */
    private Application application;

    private static boolean constructed = false;

    private volatile static MPInitParam mpInitParam;

    private volatile static MPInit instance;

    private MPInit() {
        constructed = true;
    }

    private void setupAll() {

        long now = System.currentTimeMillis();
        "start: ".concat(String.valueOf(now));

        QuinoxlessFramework.setQuinoxlessMode(application);
        ProcessInfo processInfo = new ProcessInfo(application);


        if (processInfo.isMainProcess()) {
            setupSpi();
        }

        setupLogging();
        long now2 = System.currentTimeMillis();
        new StringBuilder("setupLogging: ").append(now2).append(", cost: ").append(now2-now);
        setupDeviceInfo();
        // set monitor
        setupMonitor();
        setupTianyan();
        long now3 = System.currentTimeMillis();
        new StringBuilder("setupOther: ").append(now3).append(", cost: ").append(now3-now2);

        // setup launcher agent in main or lite process
        if (processInfo.isMainProcess() || processInfo.isLiteProcess()) {

            // The new object is not kept; every later step reaches the agent only through
            // LauncherApplicationAgent.getInstance(), so this construction must come first.
            new LauncherApplicationAgent(application, new QuinoxlessBundleContext(application));
            long now4 = System.currentTimeMillis();
            new StringBuilder("newAgent: ").append(now4).append(", cost: ").append(now4-now2);
            // The saved locale is restored after the agent exists and before its preInit and init
            // calls.
            setupLocale(application);
            // The agent is driven strictly in this order: preInit, init, postLoad, loadServices,
            // restoreState, postInit.
            LauncherApplicationAgent.getInstance().preInit();
            LauncherApplicationAgent.getInstance().init();
            long now41 = System.currentTimeMillis();
            new StringBuilder("agentInit: ").append(now41).append(", cost: ").append(now41-now4);
            LauncherApplicationAgent.getInstance().postLoad();

            LauncherApplicationAgent.getInstance().loadServices();
            long now5 = System.currentTimeMillis();
            new StringBuilder("agentLoad: ").append(now5).append(", cost: ").append(now5-now41);
            LauncherApplicationAgent.getInstance().restoreState();
            LauncherApplicationAgent.getInstance().postInit();
            long now6 = System.currentTimeMillis();
            new StringBuilder("agentPost: ").append(now6).append(", cost: ").append(now6-now5);
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().setStartActivityContext(application);


            ActivityHelper.startFrameworkSecondPipeLine();

            ActivityHelper.startClientStartedPipeline();

            long now7 = System.currentTimeMillis();
            new StringBuilder("pipelineDone: ").append(now7).append(", cost: ").append(now7-now6);
            long now8 = System.currentTimeMillis();
            // Measures from the end of setupTianyan (now3) to now, so the figure covers the whole
            // agent block.
            new StringBuilder("setupAgent: ").append(now3).append(", cost: ").append(now8-now3);

        }

        long now5 = System.currentTimeMillis();
        new StringBuilder("setupAll: ").append(now5).append(", all cost: ").append(now5-now);
        // always last
        if (mpInitParam != null && mpInitParam.getCallback() != null) {
            // Runs in every process, including those that skip the agent block, and while
            // initialized is still false, so hasInit() called from onInit returns false.
            mpInitParam.getCallback().onInit();
        }

    }

    private void setupSpi() {
        // elapsedRealtime is monotonic, so the measured cost is not skewed by wall-clock changes
        // the way currentTimeMillis can be.
        long now = SystemClock.elapsedRealtime();
        MPInfo.initSpi(application);
        long cost = SystemClock.elapsedRealtime() - now;
        new StringBuilder("init spi cost: ").append(cost);
    }


    private void setupLogging() {
        // setup Logging
        try {

            ClassLoader cl = application.getClassLoader();
            // Loads LoggerFactory through the application's class loader and calls its static
            // initQuinoxless(Context) reflectively.
            Class lc = cl.loadClass("com.alipay.mobile.common.logging.api.LoggerFactory");
            Method m = lc.getDeclaredMethod("initQuinoxless", Context.class);
            m.invoke(null, application);

            if (MPInfo.isAarMode()) {
                LoggerFactory.getLogContext().setMpaasMode("aar");
            } else {
                LoggerFactory.getLogContext().setMpaasMode("inside");
            }

            LoggerFactory.getTraceLogger().debug("MP_INIT", "mpaas access_mode" + LoggerFactory.getLogContext().getMpaasMode());

            TraceLogger.d("MP_INIT", "Init MonitorLogger: " +MonitorLogger.class.getName());
            MonitorLogger.init();
        } catch (Throwable e) {
            TraceLogger.w("MP_INIT", e);
        }
    }

    private void setupMonitor() {
        long s = System.currentTimeMillis();

        try {

            // Uses MPInit's own class loader here, unlike setupLogging, which uses the
            // application's.
            ClassLoader cl = getClass().getClassLoader();
            Class lc = cl.loadClass("com.alipay.mobile.monitor.api.ClientMonitor");
            Method m = lc.getDeclaredMethod("createInstance", Context.class);
            // Lets the reflective call succeed even when createInstance is not public.
            m.setAccessible(true);
            m.invoke(null, application);
        } catch (Throwable e) {
            TraceLogger.w("MP_INIT", e);
        }

        TraceLogger.i("MP_INIT", "setupMonitor cost: "+(System.currentTimeMillis()-s));
    }
    private void setupDeviceInfo() {
        // 预热DeviceInfo类
        try {
            // invoke DeviceInfo.createInstance(application.getBaseContext());
            Class deviceInfoClzz = Class.forName("com.alipay.mobile.common.info.DeviceInfo");
            Method m = deviceInfoClzz.getDeclaredMethod("createInstance", Context.class);
            // Passes the application's base context, not the Application object itself.
            m.invoke(null, application.getBaseContext());
        } catch (Throwable t) {
            TraceLogger.w("MP_INIT", "preload device info failed.", t);
        }
    }

    private static void setupTianyan() {
        try {
            // newInstance needs an accessible no-argument constructor; if it fails, only a fixed
            // message is logged, without the exception.
            MetaInfo.class.newInstance();
        } catch (Throwable t) {
            TraceLogger.w("MP_INIT", "setup tianyan failed.");
        }
    }

    /**
     * Get the singleton instance of MPInit.
     *
     * @return the MPInit instance
     */
    public static MPInit getInstance() {
        // Double-checked locking: the volatile field lets a thread that skips the lock see a fully
        // constructed instance.
        if (instance == null) {
            synchronized (MPInit.class) {
                if (instance == null) {
                    instance = new MPInit();
                }
            }
        }

        return instance;
    }

    /**
     * Get the mpInitParam
     *
     * @return mpInitParam
     */
    public synchronized static MPInitParam getMPInitParam() {
        return mpInitParam;
    }

    /**
     * Set the mpInitParam
     *
     * @param mpInitParam the mpInitParam to set
     */
    public synchronized static void setMPInitParam(MPInitParam mpInitParam) {
        MPInit.mpInitParam = mpInitParam;
    }

    /**
     * Whether initialization has finished.
     */
    public boolean hasInit() {
        return initialized.get();
    }


    public void init(Application application, MPInitParam initParam) {
        // A call made while setup is running or after it has finished returns at once without
        // doing anything.
        if (initializing.get() || initialized.get()) {
            return;
        }

        initializing.set(true);

        this.application = application;
        // Replaces anything stored through setMPInitParam; a null value is allowed and only means
        // no callback is run.
        MPInit.mpInitParam = initParam;

        setupAll();

        // set app initialize finished
        initialized.set(true);
        // initialized is set before initializing is cleared, so once setup has started, the two
        // flags never both read false.
        initializing.set(false);
    }


    private static void setupLocale(Application application) {
       try {
           // Any Exception is logged and swallowed, so a locale failure does not stop the agent
           // setup that follows.
           LocaleHelper.getInstance().initSavedLocale(application);
       }catch (Exception e){
           TraceLogger.w("MP_INIT", e);
       }
    }

}
