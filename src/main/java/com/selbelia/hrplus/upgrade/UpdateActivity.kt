/*
 * Shows an upgrade prompt for a ClientUpgradeRes passed in the intent and keeps a state field that
 * decides the button label and what a tap does. initViews reads the intent and registers a
 * download callback with the routed UpgradeService when it is an UpgradeServiceImpl; that callback
 * moves the state to downloading with a progress value, then to install on finish, and onDestroy
 * unregisters it. A tap starts the download, is ignored while downloading, or asks for install
 * permission and installs. While the close icon is hidden, back needs a double press and then
 * exits the whole app.
 */
package com.selbelia.hrplus.upgrade

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadCallback
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadRequest
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes
import com.blankj.utilcode.util.AppUtils
import com.sankuai.waimai.router.Router
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.domain.service.UpgradeService
import com.selbelia.hrplus.permission.PermissionUtils
import com.selbelia.hrplus.upgrade.databinding.UpgradeDialogUpdateBinding
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.fadeInVisible
import com.selbelia.hrplus.utils.ext.getScreenWidth
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.resource.R
import com.selbelia.space.easywork.module.common.utils.MMKVUtils
import com.selbelia.space.esaywork.module.mpaas.upgradle.AppUpdateConifg
import java.io.Serializable

class UpdateActivity : BaseActivity<UpgradeDialogUpdateBinding>() {

    companion object {
        const val EXTRA_UPGRADE_INFO = "upgradeInfo"
        const val EXTRA_STATUS = "STATUS"
        const val STATE_NONE = -1
        const val STATE_CHECK = 0
        const val STATE_DOWNLOADING = 1
        const val STATE_INSTALL = 2

    }

    /**
     * Moves from none or check to downloading and then install; a status from the intent can also
     * set it directly.
     */
    private var state = STATE_NONE
    private var upgradeRes: ClientUpgradeRes? = null

    fun setCloseVisible(can: Boolean = true) {
        this.getBinding()?.ivClose?.visibility = if (can) View.VISIBLE else View.GONE
    }

    fun handleIntent(intent: Intent) {
        val info: Serializable? = intent.getSerializableExtra(EXTRA_UPGRADE_INFO)
        // The current state is the default, so an intent without STATUS keeps the present state.
        val status: Int = intent.getIntExtra(EXTRA_STATUS, state)
        // An intent without a ClientUpgradeRes leaves the screen as it is.
        if (info !is ClientUpgradeRes) {
            return
        }
        // same status and version are already shown
        if (state == status && this.upgradeRes != null && info.upgradeVersion == this.upgradeRes!!.upgradeVersion) {
            return
        }
        state = status
        this.upgradeRes = info
        setVersionText("V" + info.upgradeVersion)
        setContentText(info.guideMemo.toString())
        // The close icon is hidden when resultStatus is 203 or 206. Hiding it also switches back
        // presses to the double-press exit.
        setCloseVisible(info.resultStatus != 203 && info.resultStatus != 206)
        setButtonText(
            when (state) {
                STATE_DOWNLOADING -> resToString(R.string.downloading1)
                STATE_INSTALL -> resToString(R.string.install)
                else -> resToString(R.string.upgrade_now)
            }
        )
    }

    fun startUpdate() {
        // A local copy, so the rest of the method works on a non-null value.
        val upgradeRes = upgradeRes ?: return
        // State and label change before the service lookup. Progress and finish then arrive
        // through the callback registered in initViews.
        state = STATE_DOWNLOADING
        setButtonText(resToString(R.string.downloading1))
        //start download
        val impl: UpgradeService? = Router.getService(UpgradeService::class.java, "default")
        if (impl !is UpgradeServiceImpl) {
            return
        }

        val upgrade = AppUpdateConifg.getMPUpgrade()
        upgrade.update(upgradeRes, impl)
    }

    fun setSubmitListener(callback: () -> Unit) {
        getBinding()?.flBtn.onThrottledClick {
            callback()
        }
    }

    fun updateProgress(progress: Int) {
        // Example: progress 42 gives the downloading text followed by " 42%". setButtonText hides
        // the bar, so the bar is shown again only after the text is set.
        setButtonText(resToString(R.string.downloading1) + " $progress%")
        getBinding()?.pb?.progress = progress
        getBinding()?.pb.fadeInVisible()
    }

    /**
     * Every call hides the progress bar, so a plain label never appears next to a stale bar.
     */
    fun setButtonText(text: String = resToString(R.string.upgrade_now)) {
        getBinding()?.pb.setGone()
        getBinding()?.tvBtn?.text = text
    }

    fun setVersionText(text: String) {
        getBinding()?.tvVer?.text = text
    }

    fun setContentText(content: String) {
        getBinding()?.tvContent?.text = content
    }

    /**
     * The elapsedRealtime of the last back press that showed the exit tip; 0 until the first
     * press.
     */
    private var lastBackPressTime = 0L

    /**
     * super is not called, so back never finishes this screen. While the close icon is visible,
     * the press is ignored.
     */
    override fun onBackPressed() {
        if (getBinding()?.ivClose?.visibility == View.GONE) {
            val currentTime = SystemClock.elapsedRealtime()
            // A second press within 1000 ms calls AppUtils.exitApp(). An earlier press more than
            // 1000 ms back only shows the tip and records the time.
            if (currentTime - lastBackPressTime > 1000) {
                ToastUtil.showToast(resToString(R.string.exit_tip))
                lastBackPressTime = currentTime
                return
            } else {
                AppUtils.exitApp()
            }
        }
    }

    /**
     * Set in initViews and kept so that onDestroy can unregister the same instance.
     */
    private var downloadCallback: UpgradeDownloadCallback? = null

    override fun onDestroy() {
        super.onDestroy()
        if (downloadCallback != null) {
            val impl: UpgradeService? = Router.getService(UpgradeService::class.java, "default")
            if (impl is UpgradeServiceImpl) {
                impl.unregisterDownloadCallback(downloadCallback!!)
            }
        }
    }

    /**
     * A re-delivered intent goes through the same handleIntent, so the same status and version
     * cause no redraw.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Empty override, so the base class's status-bar handling is not run here.
     */
    override fun updateStatusBar() {

    }

    override fun initViews() {
        super.initViews()
        val intent = intent
        handleIntent(intent)

        // onProgress forces the downloading state, so taps are ignored during a download. onFinish
        // sets the install state, so the next tap installs.
        downloadCallback = object : UpgradeDownloadCallback {
            override fun onPrepare(request: UpgradeDownloadRequest?) {
            }

            override fun onCancel(request: UpgradeDownloadRequest?) {

            }

            override fun onFinish(request: UpgradeDownloadRequest?, path: String?) {
                state = STATE_INSTALL
                setButtonText(resToString(R.string.install))
            }

            override fun onProgress(request: UpgradeDownloadRequest?, progress: Int) {
                state = STATE_DOWNLOADING
                updateProgress(progress)
            }

            override fun onFailed(request: UpgradeDownloadRequest?, code: Int, msg: String?) {
            }

            override fun onLoadNotificationConfig(request: UpgradeDownloadRequest?) {
            }
        }
        val impl: UpgradeService? = Router.getService(UpgradeService::class.java, "default")
        if (impl is UpgradeServiceImpl) {
            impl.registerDownloadCallback(downloadCallback!!)
        }
    }

    override fun initListeners() {
        super.initListeners()
        val window: Window? = window
        val attributes: WindowManager.LayoutParams? = window?.getAttributes()
        if (window != null && attributes != null) {
            // Width is the screen width minus 80 dp. Example: with a screen width of 1080 and
            // dpToPx(80) of 220, the width is 860.
            attributes.width = getScreenWidth() - dpToPx(80);
            window.setAttributes(attributes);
        }

        // Does nothing until an upgrade response is loaded. The state picks between ignoring the
        // tap, installing and starting the download.
        setSubmitListener {
            upgradeRes ?: return@setSubmitListener
            if (state == STATE_DOWNLOADING) {
                return@setSubmitListener
            }
            if (state == STATE_INSTALL) {
                // REQUEST_INSTALL_PACKAGES is requested first, and the APK is installed only when
                // the result is exactly true.
                PermissionUtils.requestPermission(
                    this,
                    true,
                    {
                        if (it == true) {
                            AppUpdateConifg.getMPUpgrade().installApk(upgradeRes!!)
                        }
                    },
                    Manifest.permission.REQUEST_INSTALL_PACKAGES
                )
            } else {
                startUpdate()
            }
        }
        getBinding()?.ivClose.onThrottledClick {
            val info = upgradeRes ?: return@onThrottledClick
            // The version is stored only when closing from the check state with resultStatus 202;
            // other closes just finish.
            if (state == STATE_CHECK && info.resultStatus == 202) {
                // remember the version the user dismissed
                MMKVUtils.kv.encode("cancelUpdateVersion", info.upgradeVersion)
            }
            finish()
        }
    }

}
