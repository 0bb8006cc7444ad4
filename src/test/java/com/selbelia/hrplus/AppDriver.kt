package com.selbelia.hrplus

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android.util.LruCache
import com.android.camera.CameraActivity
import com.blankj.utilcode.util.SPUtils
import com.sankuai.waimai.router.service.ServiceLoader
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.common.helper.SanyPaths
import com.selbelia.hrplus.common.initializer.KoinInitializer
import com.selbelia.hrplus.db.AppDb
import com.selbelia.hrplus.storage.DataStoreUtils
import com.selbelia.hrplus.utils.AppConfig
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

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): ActivityController<Activity> {
        val controller = Robolectric.buildActivity(
            Class.forName(intent.component!!.className) as Class<Activity>, intent
        ).setup()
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
     * folders, RxCache's memory, the workbench's tap throttle and the moments screens' event listeners) are cleared here, once per test;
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
     */
    fun server(): ReplacementServer = (running.also {
        val end = System.currentTimeMillis() + 5000
        while (Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp http") } && System.currentTimeMillis() < end) Thread.sleep(20)
    } ?: ReplacementServer(
        java.net.URI(System.getProperty("hrplus.server")).port, ReplacementServer.DEFAULT_DATA
    ).start().also { running = it }).apply { reset() }

    /**
     * The device's camera app (a system part a device has and the JVM host lacks): the handler of
     * the capture action. The media store comes with Robolectric.
     */
    fun deviceApps() {
        val camera = ComponentName("com.android.camera2", CameraActivity::class.java.name)
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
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
        // The latest start comes first; plain starts are kept too, with request code -1.
        until { shadowOf(caller).nextStartedActivityForResult?.takeIf { it.requestCode >= 0 }?.also { request = it.intent } != null }
        assertNotNull("no activity was started for a result", request)
        val target = request!!.component?.className
            ?: app.packageManager.resolveActivity(request!!, 0)!!.activityInfo.name
        val answer = Robolectric.buildActivity(Class.forName(target) as Class<Activity>, Intent(request)).setup()
        idle()
        shadowOf(caller).receiveResult(request, shadowOf(answer.get()).resultCode, shadowOf(answer.get()).resultIntent)
        idle()
        return answer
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
