/*
 * Owns the app's single MPUpgrade. Every init points its version check at NetUtils.baseUrl plus
 * CHECK_PATH, and checkUpdate starts the app's own check through UpgradeService.
 */
package com.selbelia.space.esaywork.module.mpaas.upgradle

import android.content.Context
import com.alipay.mobile.upgrade.service.mpaas.MPaaSCheckVersionService
import com.blankj.utilcode.util.Utils
import com.mpaas.upgrade.adapter.api.MPUpgrade
import com.selbelia.hrplus.domain.service.UpgradeService
import com.selbelia.hrplus.net.NetUtils

/**
 * Holds the one mPaaS upgrade instance of the app and points its version check at the app's own
 * server: GET `${NetUtils.baseUrl}mpaas/upgrade/check?version=<versionName>&platform=android`.
 */
object AppUpdateConifg {

    /** Path of the version check under NetUtils.baseUrl. */
    const val CHECK_PATH = "mpaas/upgrade/check"

    /**
     * This is created on the first init and kept for the rest of the process.
     */
    private var mpUpgrade: MPUpgrade? = null

    /**
     * Creates the upgrade instance on first use and (again on every call) sets the check address
     * from NetUtils.baseUrl, so a changed server setting is picked up by the next check.
     */
    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        // The application context is preferred, so the kept instance does not hold on to an
        // activity.
        val upgrade = mpUpgrade ?: MPUpgrade(context.applicationContext ?: context).also { mpUpgrade = it }
        upgrade.checkService.setCheckUrl(NetUtils.baseUrl + CHECK_PATH)
    }

    /** The upgrade instance: downloads (update) and installs (installApk) the offered APK. */
    @JvmStatic
    @Synchronized
    fun getMPUpgrade(): MPUpgrade {
        // The first access with no init creates the instance from Utils.getApp(). init is also
        // @Synchronized, and JVM monitors are reentrant, so calling it while this lock is held
        // cannot deadlock.
        return mpUpgrade ?: run {
            init(Utils.getApp())
            mpUpgrade!!
        }
    }

    /** The version check of the upgrade instance; the caller sets its callback before checking. */
    @JvmStatic
    fun getUpgrade(): MPaaSCheckVersionService = getMPUpgrade().checkService

    /**
     * Background check at start-up: runs the app's own update flow (UpgradeService, not user
     * triggered), which shows the update page when the server offers a new version.
     */
    @JvmStatic
    fun checkUpdate(context: Context) {
        // init runs first, so the check uses the current base URL.
        init(context)
        UpgradeService.checkNewVersion(false)
    }
}
