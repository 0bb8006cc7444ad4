package com.selbelia.hrplus

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android.util.LruCache
import com.android.camera.CameraActivity
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.alipay.mobile.framework.LauncherApplicationAgent
import com.alipay.mobile.framework.quinoxless.QuinoxlessApplication
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.mpaas.configservice.adapter.api.MPConfigService
import com.mpaas.mps.adapter.api.MPPush
import com.sankuai.waimai.router.service.ServiceLoader
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.common.helper.SanyPaths
import com.selbelia.hrplus.common.initializer.KoinInitializer
import com.selbelia.hrplus.db.AppDb
import com.selbelia.hrplus.storage.DataStoreUtils
import com.selbelia.hrplus.utils.AppConfig
import com.selbelia.hrplus.utils.BadgeUtils
import com.selbelia.hrplus.watermark.WaterMarkHelper
import com.selbelia.hrplus.utils.InitUtil
import com.selbelia.hrplus.utils.LanguageConfig
import com.selbelia.hrplus.utils.LiveDataBus
import com.selbelia.space.easywork.module.homePage.adapter.AppItemClickListener
import java.util.concurrent.ConcurrentHashMap
import org.jaaksi.rxcache.RxCache
import org.junit.Assert.assertNotNull
import server.ReplacementServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Test helpers that drive the app the way a device does: the launcher intent, the main looper, and
 * each activity the app starts.
 */
object AppDriver {
    private var lastApp: Any? = null
    val app get() = RuntimeEnvironment.getApplication()

    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The activities the test created, whose work ends with its process (endProcess). */
    private val controllers = mutableListOf<ActivityController<Activity>>()

    /**
     * The test's process ends (Robolectric terminates its Application): the work of its screens (their
     * coroutine scopes and view models) ends, so that it does not call the next test's server with that
     * test's stores (no token).
     */
    fun endProcess() {
        fun end(owner: androidx.lifecycle.LifecycleOwner) = runCatching { owner.lifecycleScope.coroutineContext.cancel() }
        fun endAll(manager: androidx.fragment.app.FragmentManager): Unit = manager.fragments.forEach { fragment ->
            end(fragment)
            runCatching { end(fragment.viewLifecycleOwner) }
            runCatching { fragment.viewModelStore.clear() }
            runCatching { endAll(fragment.childFragmentManager) }
        }
        for (activity in controllers.map { it.get() }.filterIsInstance<androidx.fragment.app.FragmentActivity>()) {
            end(activity)
            runCatching { activity.viewModelStore.clear() }
            runCatching { endAll(activity.supportFragmentManager) }
        }
        controllers.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): ActivityController<Activity> {
        val controller = Robolectric.buildActivity(
            Class.forName(intent.component!!.className) as Class<Activity>, intent
        ).setup()
        controllers += controller
        idle()
        return controller
    }

    /**
     * A device creates the manifest's content providers when the process starts; Robolectric
     * creates them on first use, so the start creates them here (androidx.startup runs the app's
     * initializers from its provider).
     */
    fun bootProviders() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach { provider ->
            app.contentResolver.acquireContentProviderClient(provider.authority)?.close()
        }
    }

    /**
     * Robolectric keeps static state between tests of one run, where a device gives each start a
     * new process: the singletons that the start fills (androidx.startup's record of run
     * initializers, Koin, InitUtil's queue, MMKV's context, DataStore, LiveDataBus, the "hrplus"
     * and utilcode SharedPreferences that objects hold, LanguageConfig's listeners, the app's
     * folders, RxCache's memory, the workbench's tap throttle, the moments screens' event listeners, the skin,
     * watermark, switch configurations, badge counts, the long link's user and the push channel) are cleared here, once per test;
     * the JVM's default locale is the system's again and shared storage is mounted, as on a device.
     */
    fun newProcess() {
        if (lastApp === app) return
        lastApp = app
        // The app sets the JVM's default locale to its own language; the app's cache folders
        // (RxCache's) are on shared storage.
        java.util.Locale.setDefault(app.resources.configuration.locales[0])
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // The earlier process's requests die with it (a late answer would land in this one's store).
        org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<okhttp3.OkHttpClient>()?.dispatcher?.let {
            it.cancelAll()
            until { it.runningCallsCount() == 0 }
        }
        org.koin.core.context.stopKoin()
        KoinInitializer.koinApplication = null
        InitUtil::class.java.getDeclaredField("initialized").apply { isAccessible = true }
            .setBoolean(InitUtil, false)
        com.tencent.mmkv.MMKV.initialize(app)
        // DataStore keeps the store it opened (with its values); LiveDataBus keeps each key's last event.
        val store = DataStoreUtils::class.java.getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        store.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(store, null)
        LiveDataBus::class.java.declaredFields.first { it.type == ConcurrentHashMap::class.java }
            .apply { isAccessible = true }.let { (it.get(LiveDataBus.get()) as MutableMap<*, *>).clear() }
        // Stores that objects opened lazily in an earlier process, reopened in this one.
        for (owner in listOf(LanguageConfig, AppConfig)) {
            relazy(owner.javaClass, "sp\$delegate") { app.getSharedPreferences("hrplus", Context.MODE_PRIVATE) }
        }
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        LanguageConfig.listeners.clear()
        // utilcode's list of live activities, the H5 container's context, the Router's singleton
        // services and Room's database (AppDbHolder opens it once per process).
        com.alipay.mobile.nebula.util.H5Utils::class.java.getDeclaredField("context")
            .apply { isAccessible = true }.set(null, null)
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").let { impl ->
            (impl.getDeclaredField("mActivityList").apply { isAccessible = true }
                .get(impl.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)) as MutableList<*>).clear()
        }
        (ServiceLoader::class.java.getDeclaredField("SINGLETONS").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        val holder = AppDb.AppDbHolder::class.java
        val db = holder.getDeclaredField("lazyDb")
        val open = holder.getDeclaredMethod("lazyDb\$lambda\$0").apply { isAccessible = true }
        (db.apply { isAccessible = true }.get(null) as Lazy<*>).takeIf { it.isInitialized() }?.let { (it.value as AppDb).close() }
        relazy(holder, "lazyDb") { open.invoke(null) }
        for ((name, dir) in listOf("uploadPath" to SanyPaths.uploadDir, "rxCachePath" to SanyPaths.rxCacheDir)) {
            relazy(SanyPaths.javaClass, "$name\$delegate") { SanyPaths.buildDirPath(dir) }
        }
        (RxCache.javaClass.getDeclaredField("memory").apply { isAccessible = true }.get(RxCache) as LruCache<*, *>).evictAll()
        AppItemClickListener.lastClickTime = 0
        // The skin (skin-support's manager, saved choice and resources, the layout attribute handlers),
        // the watermark, switch configurations and badge counts held, utilcode's lifecycle callbacks,
        // app status listeners and ROM, the mPaaS launcher agent, the long link's user and businesses, the push channel.
        for (name in listOf("skin.support.SkinCompatManager", "skin.support.utils.SkinPreference", "skin.support.content.res.SkinCompatResources")) {
            Class.forName(name).getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        }
        com.selbelia.hrplus.attr.AttrExt.handlers.clear()
        WaterMarkHelper::class.java.getDeclaredField("mark").apply { isAccessible = true }.set(WaterMarkHelper.getInstance(), null)
        (MPConfigService::class.java.getDeclaredField("CONFIGS").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        (MPConfigService::class.java.getDeclaredField("LISTENERS").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        (BadgeUtils::class.java.getDeclaredField("countsByTag").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").let { impl ->
            val instance = impl.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
            (impl.getDeclaredField("mActivityLifecycleCallbacksMap").apply { isAccessible = true }.get(instance) as MutableMap<*, *>).clear()
            (impl.getDeclaredField("mStatusListeners").apply { isAccessible = true }.get(instance) as MutableList<*>).clear()
        }
        RomUtils::class.java.getDeclaredField("bean").apply { isAccessible = true }.set(null, null)
        LauncherApplicationAgent::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        endChannels()
        // PictureSelector takes a start within 600 ms of its last one (by the clock, which each test starts afresh) for a double tap.
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // The moments screens' listeners of likes, comments, posts and deletes (MomentsUtils).
        for (name in listOf("listenersByOwner", "listenersByKey")) {
            (MomentsUtils::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
    }

    /**
     * Puts the `by lazy` delegate in static field [name] of [owner] back to unread, computed next by
     * [init]. The delegate is reset in place: the field is static final, so compiled code may keep
     * the object it first read, and a new object put there would not be seen.
     */
    private fun relazy(owner: Class<*>, name: String, init: () -> Any?) {
        val delegate = owner.getDeclaredField(name).apply { isAccessible = true }.get(null)
        val fresh = lazy(init)
        for (state in listOf("initializer", "_value")) {
            fresh.javaClass.getDeclaredField(state).apply { isAccessible = true }.let { it.set(delegate, it.get(fresh)) }
        }
    }

    private var running: ReplacementServer? = null

    /**
     * The replacement server where the app is pointed (system property hrplus.server, which the
     * build sets), started once for the run and seeded afresh from its data file for each caller,
     * once the calls an earlier test's app still has in flight (such as its token refresh, which
     * runs in GlobalScope) have ended; OkHttp names a call's thread after its URL.
     * Test classes of another Robolectric sandbox (another graphics mode) have their own copy of
     * this driver and of the server classes; the port is one, so the server of the copy that asks
     * is the one listening (the JVM's system properties, which all copies share, name it).
     */
    fun server(): ReplacementServer {
        val end = System.currentTimeMillis() + 5000
        while (Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp http") } && System.currentTimeMillis() < end) Thread.sleep(20)
        val shared = System.getProperties()
        if (running == null || shared["hrplus.server.listening"] !== running) {
            (shared["hrplus.server.stop"] as? Runnable)?.run()
            val started = ReplacementServer(
                java.net.URI(System.getProperty("hrplus.server")).port, ReplacementServer.DEFAULT_DATA
            ).start()
            running = started
            shared["hrplus.server.listening"] = started
            // The app of the copy that gives the port up ends too: its channels would take the new server's messages.
            shared["hrplus.server.stop"] = Runnable { started.stop(); endChannels() }
        }
        return running!!.apply { reset() }
    }

    /**
     * The mPaaS channels end with the app's process: the long link's user and businesses (its thread
     * keeps asking for nobody) and the push channel.
     */
    private fun endChannels() {
        LongLinkSyncService.getInstance().let { link ->
            LongLinkSyncService::class.java.getDeclaredField("userId").apply { isAccessible = true }.set(link, null)
            (LongLinkSyncService::class.java.getDeclaredField("bizCallbacks").apply { isAccessible = true }.get(link) as MutableMap<*, *>).clear()
        }
        (MPPush::class.java.getDeclaredField("channel").apply { isAccessible = true }.get(null) as Thread?)?.interrupt()
    }

    /**
     * The device's camera app (a system part a device has and the JVM host lacks): the handler of
     * the capture action. The media store comes with Robolectric.
     */
    fun deviceApps() {
        val camera = ComponentName("com.android.camera2", CameraActivity::class.java.name)
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /**
     * The app's process ends and the launcher starts it again; the device keeps its storage (such as
     * the privacy agreement given in the ended run). Robolectric keeps one Application per test, so
     * its start runs again as ProcessStartApplication runs it: a new process's state, androidx.startup's
     * initializers, then onCreate (the mPaaS framework starts anew); the activity callbacks that the
     * app and the mPaaS framework registered in the ended process end with it.
     */
    fun restart(): ActivityController<Activity> {
        val callbacks = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks").apply { isAccessible = true }.get(app) as MutableList<*>
        synchronized(callbacks) { callbacks.removeAll { it!!.javaClass.name.startsWith("com.selbelia.") || it.javaClass.name.startsWith("com.alipay.") } }
        // The files the ended process's DataStore held open are free again.
        (androidx.datastore.core.FileStorage::class.java.getDeclaredField("activeFiles").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
        lastApp = null
        newProcess()
        AppInitializer::class.java.getDeclaredMethod("discoverAndInitialize", Class::class.java).apply { isAccessible = true }
            .invoke(AppInitializer.getInstance(app), InitializationProvider::class.java)
        QuinoxlessApplication::class.java.getDeclaredField("frameworkStarted").apply { isAccessible = true }.setBoolean(app, false)
        app.onCreate()
        return launcher()
    }

    /**
     * The next service the app (or a part of the system it asked, such as the push channel) started,
     * created and given its start command, as the device runs it; waits up to ten seconds.
     */
    @Suppress("UNCHECKED_CAST")
    fun runStartedService(): Service {
        var next: Intent? = null
        until { shadowOf(app).nextStartedService?.also { next = it } != null }
        assertNotNull("no service was started", next)
        return Robolectric.buildService(Class.forName(next!!.component!!.className) as Class<Service>, next).create().startCommand(0, 1).get()
    }

    /** The launcher intent; the first start of a test is a new process. */
    fun launcher(): ActivityController<Activity> {
        newProcess()
        bootProviders()
        deviceApps()
        return launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /**
     * The next activity the app started, created and resumed; waits up to five seconds, as some
     * routes are taken after work on a background dispatcher.
     */
    fun followNext(): ActivityController<Activity> = launch(nextStarted())

    /**
     * The activity that [caller] (or one of its fragments) started for a result, resolved as the
     * device resolves it, run until it finishes; its result is handed back to [caller].
     */
    @Suppress("UNCHECKED_CAST")
    fun answerForResult(caller: Activity): ActivityController<Activity> {
        var request: Intent? = null
        // The latest start comes first; plain starts are kept too, with request code -1. Once found,
        // no older start is taken in its place.
        until { request != null || shadowOf(caller).nextStartedActivityForResult?.takeIf { it.requestCode >= 0 }?.also { request = it.intent } != null }
        assertNotNull("no activity was started for a result", request)
        val target = request!!.component?.className
            ?: app.packageManager.resolveActivity(request!!, 0)!!.activityInfo.name
        val answer = Robolectric.buildActivity(Class.forName(target) as Class<Activity>, Intent(request)).setup()
        controllers += answer
        idle()
        shadowOf(caller).receiveResult(request, shadowOf(answer.get()).resultCode, shadowOf(answer.get()).resultIntent)
        idle()
        return answer
    }

    /** [activity] is destroyed, as the device does once a finished screen is gone. */
    fun destroy(activity: Activity) {
        controllers.first { it.get() === activity }.pause().stop().destroy()
        idle()
    }

    /** The intent of the next activity the app started (not created), waiting up to five seconds. */
    fun nextStarted(): Intent {
        var next: Intent? = null
        until { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertNotNull("no activity was started", next)
        return next!!
    }

    /**
     * Runs the main looper until [done] holds, up to five seconds: answers come on other threads,
     * and the looper's clock moves on with the real one (delays set after such an answer elapse).
     */
    fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return done()
    }
}

/** The replacement server's state (its data, which only its paths change), read by a test. */
val ReplacementServer.state get() = javaClass.getDeclaredField("data").apply { isAccessible = true }.get(this) as com.google.gson.JsonObject
