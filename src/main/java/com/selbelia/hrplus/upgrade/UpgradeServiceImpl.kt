/*
 * Runs the app's version check through the mPaaS upgrade object and turns each reported outcome
 * into cached UpdateInfo, a launch of UpdateActivity, a toast, or a call to a caller-supplied
 * block. A check with no block opens UpdateActivity or shows a toast. A check started with a block
 * hands the converted info to that block instead. The instance also implements
 * UpgradeDownloadCallback and passes each download event to every listener registered in its list.
 * mUpdateInfo and mLastClientUpgradeRes hold state between checks.
 */
package com.selbelia.hrplus.upgrade

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadCallback
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadRequest
import com.alipay.mobile.upgrade.service.mpaas.MPaaSCheckVersionService
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.domain.service.UpgradeService
import com.selbelia.hrplus.domain.service.bean.UpdateInfo
import com.selbelia.hrplus.permission.PermissionUtils
import com.selbelia.hrplus.upgrade.helper.UpdateInfoConvert
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.launchGlobal
import com.selbelia.resource.R
import com.selbelia.space.easywork.module.common.utils.MMKVUtils
import com.selbelia.space.esaywork.module.mpaas.upgradle.AppUpdateConifg
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers

/**
 * Registered as a singleton, so every router lookup shares the same cached results and the same
 * download listener list.
 */
@RouterService(interfaces = [UpgradeService::class], key = ["default"], singleton = true)
class UpgradeServiceImpl : UpgradeService, UpgradeDownloadCallback {

    /**
     * Written only by showUpgradeDialog. isUpdating reopens UpdateActivity with it, and does
     * nothing while it is still null.
     */
    var mLastClientUpgradeRes: ClientUpgradeRes? = null

    /**
     * Filled by alreadyDownloaded, dealDataInValid, dealHasNoNewVersion, onLimit and
     * showUpgradeDialog, but not by onException. Once it is non-null, obtainUpdateInfo answers
     * from it without starting a new check.
     */
    var mUpdateInfo: UpdateInfo? = null

    companion object {

        /**
         * Held weakly, so this static field does not keep the dialog or its activity alive.
         * Readers must expect null after collection.
         */
        var dialogRef: WeakReference<UpdateDialog?>? = null
    }

    /**
     * With no block, outcomes fall through to their UI paths: UpdateActivity, or the "newest"
     * toast for a user click.
     */
    override fun checkNewVersion(userClick: Boolean) {
        checkNewVersion(userClick, null)
    }

    /**
     * A cached result is delivered synchronously. Otherwise a silent check runs, and the block is
     * called only from alreadyDownloaded, dealHasNoNewVersion or showUpgradeDialog.
     * dealDataInValid, onLimit, onException and isUpdating never invoke it.
     */
    override fun obtainUpdateInfo(block: (UpdateInfo?) -> Unit) {
        mUpdateInfo?.let {
            block(it)
        } ?: run {
            checkNewVersion(false, block)
        }
    }
    /**
     * Each download event is relayed to every registered listener, in registration order.
     */
    override fun onCancel(request: UpgradeDownloadRequest?) {
        mDownloadCallbacks.forEach {
            it.onCancel(request)
        }
    }

    override fun onFailed(request: UpgradeDownloadRequest?, errorCode: Int, errorMessage: String?) {
        mDownloadCallbacks.forEach {
            it.onFailed(request, errorCode, errorMessage)
        }
    }

    override fun onFinish(request: UpgradeDownloadRequest?, fileSavePath: String?) {
        mDownloadCallbacks.forEach {
            it.onFinish(request, fileSavePath)
        }
    }

    override fun onLoadNotificationConfig(request: UpgradeDownloadRequest?) {
        mDownloadCallbacks.forEach {
            it.onLoadNotificationConfig(request)
        }
    }

    override fun onPrepare(request: UpgradeDownloadRequest?) {
        mDownloadCallbacks.forEach {
            it.onPrepare(request)
        }
    }

    override fun onProgress(request: UpgradeDownloadRequest?, progress: Int) {
        mDownloadCallbacks.forEach {
            it.onProgress(request, progress)
        }
    }
    /**
     * A listener registered twice gets each event twice. ArrayList.remove drops only its first
     * occurrence.
     */
    private val mDownloadCallbacks: ArrayList<UpgradeDownloadCallback> = ArrayList()

    fun registerDownloadCallback(callback: UpgradeDownloadCallback) {
        mDownloadCallbacks.add(callback)
    }

    fun unregisterDownloadCallback(callback: UpgradeDownloadCallback) {
        mDownloadCallbacks.remove(callback)
    }

    /**
     * The top activity is read before the check starts and is the one passed to
     * upgrade.checkNewVersion. The anonymous callback captures userClick and block for this call.
     */
    private fun checkNewVersion(userClick: Boolean, block: ((UpdateInfo?) -> Unit)?) {
        val activity = ActivityUtils.getTopActivity()
        AppUpdateConifg.init(Utils.getApp())
        val upgrade = AppUpdateConifg.getUpgrade()
        upgrade.setUpgradeCallback(object : MPaaSCheckVersionService.MPaaSCheckCallBack {
            var dialog: UpdateDialog? = null

            override fun alreadyDownloaded(
                activity: Activity?,
                upgradeRes: ClientUpgradeRes?,
                forced: Boolean
            ) {
                mUpdateInfo = UpdateInfoConvert.toUpdateInfo(upgradeRes)
                // invoke returns Unit, which is never null, so the run branch executes only when
                // block is null.
                block?.invoke(mUpdateInfo) ?: run {
                    val intent = Intent(Utils.getApp(), UpdateActivity::class.java)
                    // Starting an activity from the application context rather than an activity
                    // requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("upgradeInfo", upgradeRes)
                    intent.putExtra("STATUS", 2)
                    Utils.getApp().startActivity(intent)
                }
            }

            // Only refreshes the cache. No UI is shown, and block is not called.
            override fun dealDataInValid(activity: Activity?, upgradeRes: ClientUpgradeRes?) {
                mUpdateInfo = UpdateInfoConvert.toUpdateInfo(upgradeRes)
            }

            override fun dealHasNoNewVersion(activity: Activity?, upgradeRes: ClientUpgradeRes?) {
                mUpdateInfo = UpdateInfoConvert.toUpdateInfo(upgradeRes)
                if (block != null) {
                    block.invoke(mUpdateInfo)
                } else {
                    // Silent checks finish quietly. Only a user-started check reports that the
                    // version is already current.
                    if (userClick) {
                        ToastUtil.showToastWithOffset(resToString(R.string.newest))
                    }
                }
            }

            override fun isUpdating() {
                // Moves to the main dispatcher before starting the activity. It reuses the
                // response stored by the latest showUpgradeDialog, not a fresh one.
                launchGlobal(Dispatchers.Main) {
                    if (mLastClientUpgradeRes != null) {
                        val intent = Intent(Utils.getApp(), UpdateActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("upgradeInfo", mLastClientUpgradeRes)
                        intent.putExtra("STATUS", 0)
                        Utils.getApp().startActivity(intent)
                    }
                }
            }

            // Exceptions are swallowed. mUpdateInfo keeps its previous value, and a pending block
            // is never called.
            override fun onException(throwable: Throwable?) {
            }

            override fun onLimit(activity: Activity?, upgradeRes: ClientUpgradeRes?, message: String?) {
                mUpdateInfo = UpdateInfoConvert.toUpdateInfo(upgradeRes)
            }

            override fun showUpgradeDialog(
                activity: Activity?,
                upgradeRes: ClientUpgradeRes?,
                forced: Boolean
            ) {
                // Stored before the block check, so isUpdating can reopen the screen even when a
                // block consumed this result.
                mLastClientUpgradeRes = upgradeRes
                mUpdateInfo = UpdateInfoConvert.toUpdateInfo(upgradeRes)

                block?.invoke(mUpdateInfo) ?: run {
                    // 非用户主动检查时，除 204/203/206 状态外，用户已取消的版本不再弹出
                    if (!userClick) {
                        // For example, a silent check returning status 204 always opens
                        // UpdateActivity. A status outside 203, 204 and 206, whose upgradeVersion
                        // equals the stored "cancelUpdateVersion" string, returns before
                        // launching. Because run is inline, this return leaves showUpgradeDialog
                        // itself.
                        when (upgradeRes?.resultStatus) {
                            204, 203, 206 -> {}
                            else -> {
                                if (MMKVUtils.kv.decodeString("cancelUpdateVersion") == upgradeRes?.upgradeVersion) {
                                    return
                                }
                            }
                        }
                    }

                    // Reached by user-started checks, by 203/204/206 statuses, and by versions not
                    // recorded as cancelled.
                    val intent = Intent(Utils.getApp(), UpdateActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("upgradeInfo", upgradeRes)
                    intent.putExtra("STATUS", 0)
                    Utils.getApp().startActivity(intent)
                }
            }

            override fun startCheck() {

            }

            fun createDialog() {
                launchGlobal(Dispatchers.Main) {
                    val callback: UpgradeDownloadCallback = object : UpgradeDownloadCallback {
                        override fun onCancel(request: UpgradeDownloadRequest?) {

                        }

                        override fun onFailed(
                            request: UpgradeDownloadRequest?,
                            errorCode: Int,
                            errorMessage: String?
                        ) {

                        }

                        override fun onFinish(
                            request: UpgradeDownloadRequest?,
                            fileSavePath: String?
                        ) {
                            dialog?.setButtonText(resToString(R.string.install))
                            dialog?.setCloseListener {
                                it.dismiss()
                            }
                            dialog?.setSubmitListener {
                                PermissionUtils.requestPermission(
                                    ActivityUtils.getTopActivity(),
                                    true,
                                    {
                                        if (it == true) {
                                            upgrade.installApk(fileSavePath)
                                        }
                                    },
                                    Manifest.permission.REQUEST_INSTALL_PACKAGES
                                )
                            }
                        }

                        override fun onLoadNotificationConfig(request: UpgradeDownloadRequest?) {

                        }

                        override fun onPrepare(request: UpgradeDownloadRequest?) {
                        }

                        override fun onProgress(request: UpgradeDownloadRequest?, progress: Int) {
                            dialog?.updateProgress(progress)
                        }
                    }
                    activity?.let { c ->
                        dialog = UpdateDialog(c)
                        dialogRef = WeakReference(dialog)
                        dialog?.setOnDismissListener {
                            unregisterDownloadCallback(callback)
                            dialog = null
                        }
                        registerDownloadCallback(callback)
                    }

                }
            }


        })
        // Starts only after the callback is attached, so every outcome of this check reaches the
        // callback defined above.
        upgrade.checkNewVersion(activity)

    }
}
