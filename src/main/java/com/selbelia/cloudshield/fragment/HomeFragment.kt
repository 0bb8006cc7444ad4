/*
 * Runs the home screen: it checks for a saved login token, shows the user's login history in a
 * refreshable list, and drives the QR-scan-to-face-authentication flow. On start, initView loads
 * history, then checkFromShortcut either sends a user without a token to login or, for a shortcut
 * launch, opens the scanner at once. checkNewVersion then asks the host activity for an upgrade
 * check. A scan goes through camera permission (startScanPage), SDK setup (execStartScanPage) and
 * the full-screen scanner (openScan). Its text is then posted to handleQrcode, which verifies it
 * with the server and, based on the result code, starts face authentication or shows a hint
 * dialog. Network callbacks share the lazily created loadingPopup and the historyList that backs
 * the adapter.
 */
package com.selbelia.cloudshield.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IntRange
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.android.phone.scancode.export.ScanRequest
import com.alipay.android.phone.scancode.export.adapter.MPScan
import com.alipay.android.phone.scancode.export.adapter.MPScanCallbackAdapter
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.mpaas.mas.adapter.api.MPLogger
import com.orhanobut.logger.Logger
import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.const_.analysisOff
import com.selbelia.base.const_.analysisOn
import com.selbelia.base.impl.ContentCallBack
import com.selbelia.base.log.LogUtil
import com.selbelia.base.net.IRequestCallBack
import com.selbelia.base.net.IRequestCallBack3
import com.selbelia.base.utils.CollectionExt
import com.selbelia.base.utils.DialogUtil
import com.selbelia.base.utils.NetworkUtil
import com.selbelia.base.utils.SystemUtil
import com.selbelia.base.utils.getSavedToken
import com.selbelia.base.utils.hide
import com.selbelia.base.utils.initVersion
import com.selbelia.base.utils.saveQrcode
import com.selbelia.base.utils.show
import com.selbelia.base.view.BaseFragment
import com.selbelia.base.view.recycle.BaseVBindingAdapter
import com.selbelia.base.view.recycle.VBindingViewHolder
import com.selbelia.cloudshield.R
import com.selbelia.cloudshield.activity.AddDomainActivity
import com.selbelia.cloudshield.activity.ForgotPwdActivity
import com.selbelia.cloudshield.activity.LoginActivity
import com.selbelia.cloudshield.activity.MainActivity
import com.selbelia.cloudshield.activity.UpdatePwdActivity
import com.selbelia.cloudshield.bo.HistoryBo
import com.selbelia.cloudshield.bo.QrcodeInfoBo
import com.selbelia.cloudshield.databinding.FragmentHomeBinding
import com.selbelia.cloudshield.databinding.ItemHistoryListBinding
import com.selbelia.cloudshield.net.MainModel
import com.selbelia.cloudshield.utils.LoadingUtil
import com.selbelia.cloudshield.view.pop.HomeHintPopupView
import com.selbelia.cloudshield.view.pop.PermissionPopupView
import com.selbelia.face.utils.StartFaceUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Fragment bound to FragmentHomeBinding through BaseFragment; the view binding is reached as vb
 * and the host activity as mActivity.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    /**
     * Injected lazily by Koin; every server call here (history, QR verification, timeout report)
     * goes through it.
     */
    private val mainModel: MainModel by inject()
    /**
     * Holds the latest scan result. It is reset at each scan finish and read later by the delayed
     * runnable, not by the callback itself.
     */
    private var scanResult: MPScanResult? = null
    /**
     * The same list instance is handed to the adapter, so it is only ever cleared and refilled in
     * place, never reassigned.
     */
    private val historyList: MutableList<HistoryBo> = ArrayList()
    /**
     * Assigned in initView; loadHistory's success callback calls notifyDataSetChanged on it.
     */
    private lateinit var historyAdapter: HistoryListAdapter
    /**
     * Created on first need by handleQrcode or the reload button. Every callback dismisses it
     * through a safe call, so it may still be null when they run.
     */
    private var loadingPopup: BasePopupView? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        initVersion()

        vb.scanHintText.setOnClickListener {
            startScanPage()
        }

        vb.scanButton.setOnClickListener {
            startScanPage()
        }

        // The history request starts before the list gets its layout manager and adapter; its
        // callbacks fill historyList and pick the visible state.
        loadHistory()

        vb.rcHomeHistory.layoutManager = LinearLayoutManager(mActivity).apply {
            orientation = RecyclerView.VERTICAL
        }

        historyAdapter = HistoryListAdapter(historyList)
        vb.rcHomeHistory.adapter = historyAdapter
        // The lambda passed here makes a pull on the refresh layout request the history again.
        vb.refreshLayout.C {
            loadHistory()
        }
        vb.refreshLayout.T(false)
        // Runs before the upgrade check. When the token is empty it redirects to login, and
        // checkNewVersion then also returns early, so a logged-out user gets no upgrade check.
        checkFromShortcut()

        checkNewVersion()
    }

    /**
     * 处理从快捷方式进入的场景
     */
    @SuppressLint("WrongConstant")
    private fun checkFromShortcut() {
        // A missing arguments bundle or a missing key both give false, e.g. a fragment made by
        // newInstance.
        val isFromShortcut = arguments?.getBoolean("FROM_SHORTCUT") ?: false
        val savedToken = getSavedToken()
        MPLogger.debug(
            TAG,
            "[NAIPIQ]checkFromShortcut: isFromShortcut=$isFromShortcut, hasSavedToken=${!TextUtils.isEmpty(savedToken)}"
        )
        // An empty or null token means no usable login. The shortcut flag is forwarded to
        // LoginActivity.start, and scanning is not attempted.
        if (TextUtils.isEmpty(savedToken)) {
            MPLogger.error(
                TAG,
                "[NAIPIQ]checkFromShortcut: 本地token为空，可能是未登录，也可能是登录接口返回token为空，再次跳转登录页 >>> 杀死主页"
            )
            LoginActivity.start(mActivity, isFromShortcut)
            return
        }
        // Reached only with a token, so a shortcut launch goes straight to the camera permission
        // step.
        if (isFromShortcut) {
            startScanPage(true)
        }
    }

    /**
     * 检测新版本
     */
    private fun checkNewVersion() {
        MPLogger.info(TAG, "[NAIPIQ]checkNewVersion: 首页检查版本更新")
        // Upgrade checks need a saved token; without one this method does nothing.
        if (TextUtils.isEmpty(getSavedToken())) {
            return
        }
        // Posting to the decor view defers the check until the window's message queue runs it. The
        // type check keeps the cast from failing when another activity hosts this fragment.
        mActivity.window.decorView.post {
            if (mActivity is MainActivity) {
                (mActivity as MainActivity).checkForUpgrade()
            }
        }
    }

    /**
     * 检查应用升级
     */
    private fun execActionsAfterStart() {
        MPLogger.info(TAG, "[NAIPIQ]execActionsAfterStart: 首页检查版本更新")
        checkNewVersion()
    }

    /**
     * 检查存储权限，申请获取权限后，再获取一次相机权限
     */
    private fun execRequestStorage(isScanClick: Boolean) {
        // Asks for the storage permission group. The callbacks branch on isScanClick: true resumes
        // scanning and false runs the upgrade check.
        XXPermissions.with(this).permission(
            Permission.Group.STORAGE
        ).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                MPLogger.debug(TAG, "[NAIPIQ]execRequestStorage: 获得存储权限")
                try {
                    // Calling startScanPage again goes through the camera permission request once
                    // more, rather than opening the scanner directly.
                    if (isScanClick) {
                        startScanPage()
                    } else {
                        checkNewVersion()
                    }
                } catch (e: Exception) {
                    MPLogger.error(TAG, "[NAIPIQ]activity.window.decorView.post error! ${e.localizedMessage}")
                }
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                // A storage denial reached from the non-scan path is ignored silently.
                if (!isScanClick) {
                    return
                }
                // With never set, the system will no longer show its own prompt, so an explanation
                // popup is shown whose action opens the app's permission settings page.
                if (never) {
                    MPLogger.error(
                        TAG, "[NAIPIQ]execRequestStorage: 存储权限被永久拒绝授权，弹框说明权限必要性"
                    )
                    val popupView =
                        PermissionPopupView(context, 1) {
                            MPLogger.error(TAG, "[NAIPIQ]onDenied: 跳转至设置页面")
                            // Inside the nested anonymous callbacks `this` is the callback object,
                            // so the fragment is captured explicitly for the calls below.
                            val fragment: HomeFragment = this@HomeFragment
                            // The settings-page callback repeats the same branching as onGranted
                            // above for when the user grants storage manually.
                            XXPermissions.startPermissionActivity(fragment.mActivity, Permission.Group.STORAGE,
                                object : OnPermissionPageCallback {
                                    @SuppressLint("WrongConstant")
                                    override fun onGranted() {
                                        MPLogger.debug(TAG, "[NAIPIQ]onGranted: 用户手动授予存储权限")
                                        try {
                                            if (isScanClick) {
                                                fragment.startScanPage()
                                            } else {
                                                fragment.checkNewVersion()
                                            }
                                        } catch (e: Exception) {
                                            MPLogger.error(TAG, "[NAIPIQ]activity.window.decorView.post error! ${e.localizedMessage}")
                                        }
                                    }

                                    override fun onDenied() {
                                        MPLogger.error(TAG, "[NAIPIQ]onDenied: 用户坚持不授予存储权限！！")
                                    }
                                })
                        }
                    showPopup(popupView)
                } else {
                    // An ordinary denial is only logged; the user can tap scan again to be asked
                    // again.
                    MPLogger.error(TAG, "[NAIPIQ]execRequestStorage: 用户拒绝授予存储权限")
                }
            }
        })

    }

    private fun openScan() {
        MPLogger.debug(TAG, "[NAIPIQ]openScan: 扫一扫")
        val scanRequest = ScanRequest()
        // Turns off the album option, so codes come only from the camera.
        scanRequest.setNotSupportAlbum(true)
        MPScan.startMPaasScanFullScreenActivity(
            context as Activity?,
            scanRequest, object : MPScanCallbackAdapter() {

                override fun onScanFinish(
                    context: Context,
                    mpScanResult: MPScanResult?,
                    mpScanStarter: MPScanStarter?
                ): Boolean {
                    MPLogger.error(TAG, "[NAIPIQ]onScanFinish: ${context.javaClass.name}")
                    // Cleared first so that a finish without a result leaves null and posts
                    // nothing.
                    scanResult = null
                    if (mpScanResult != null) {
                        scanResult = mpScanResult
                        MPLogger.debug(
                            TAG,
                            "[NAIPIQ]onScanFinish: ${scanResult?.text}, post Runnable"
                        )
                        // The brand comparison ignores case. For a matching device the runnable
                        // waits 1000 ms, otherwise 0 ms, and it still runs only after this
                        // callback returns and the scanner finishes.
                        val delayMillis = if ("vivo".equals(SystemUtil.getDeviceBrand(), true)) {
                            MPLogger.debug(TAG, "[NAIPIQ]onScanFinish: vivo 手机，延迟1000ms")
                            1000L
                        } else {
                            0L
                        }
                        // The runnable reads the scanResult field, not mpScanResult, and skips
                        // handling when the text is empty.
                        vb.contentLayout.postDelayed({
                            MPLogger.debug(TAG, "[NAIPIQ]onScanFinish: ${scanResult!!.text}, exec Runnable")
                            if (!TextUtils.isEmpty(scanResult!!.text)) {
                                handleQrcode(scanResult!!.text!!)
                            }
                        }, delayMillis)
                    }
                    MPLogger.debug(TAG, "[NAIPIQ]onScanFinish: finish Activity")
                    (context as Activity).finish()
                    return true
                }
            })
    }

    // type 3:非该平台二维码
    fun handleQrcode(qrcode: String) {
        // Created lazily so that scans rejected below never build a popup.
        if (loadingPopup == null) {
            loadingPopup = LoadingUtil.createLoadingPopup(mActivity)
        }
        MPLogger.debug(TAG, "[NAIPIQ]setScanResult: qrcode=$qrcode")
        // Text without the fixed marker substring is rejected locally with the type 3 dialog, and
        // no network request is made.
        if (!qrcode.contains("yundun")) {
            showHomeTipDialog(
                getString(R.string.illegal_qrcode),
                3,
                getString(R.string.sure),
            )
            return
        }

        // Shown before the request; each of the three callbacks below dismisses it first.
        loadingPopup?.show()
        mainModel.qrcodeVerify(qrcode, object : IRequestCallBack3<BaseNetBo<Any?>> {
            override fun onError(code: String, msg: String?) {
                loadingPopup?.apply { dismiss() }
                // When the device is offline the server message is replaced by the
                // connection-failed string; otherwise msg is shown as received.
                val errMsg = if (NetworkUtil.isNetworkAvailable(mActivity)) msg else getString(R.string.connect_net_failed)
                LoadingUtil.showToast(mActivity, errMsg)
                MPLogger.error(TAG, "[NAIPIQ]qrcodeVerify_failed=$code--msg$msg")
            }

            override fun onFail(code: String, msg: String?) {
                loadingPopup?.apply { dismiss() }
                LoadingUtil.showToast(mActivity, msg)
                MPLogger.error(TAG, "[NAIPIQ]qrcodeVerify_failed=$code--msg$msg")
            }

            override fun onSuccess(bo: BaseNetBo<Any?>?) {
                loadingPopup?.apply { dismiss() }
                val code = bo?.code
                val msg = bo?.message
                MPLogger.debug(TAG, "[NAIPIQ]qrcodeVerify_success=$code--msg$msg")

                // With data present, a String payload is parsed as JSON directly, and any other
                // object is serialized by Gson and parsed back. Both become a QrcodeInfoBo.
                if (bo?.data != null) {
                    val data = bo.data.let { if (it is String) it else Gson().toJson(it) }
                    val infoBo = Gson().fromJson(data, QrcodeInfoBo::class.java)
                    // SUCCESS goes to face authentication. The other listed codes open hint
                    // dialogs of types 2, 1 and 4 that carry infoBo, so the dialog's jump can pass
                    // it to the next page. Unknown codes only toast msg.
                    when (code) {
                        "SUCCESS" -> {
                            startFaceAuthPage(infoBo)
                        }

                        "CLOUDSHIELD-CORE-0001" -> {
                            showHomeTipDialog(
                                msg,
                                2,  //type 2:提示该用户无权访问平台，添加用户
                                getString(R.string.add),
                                infoBo
                            )
                        }

                        "CLOUDSHIELD-CORE-0011" -> {
                            showHomeTipDialog(
                                msg,
                                1,  //type 1: 该用户还未初始化信息，更新用户信息
                                getString(R.string.update),
                                infoBo
                            )
                        }

                        "CLOUDSHIELD-CORE-0024", "CLOUDSHIELD-COMMON-0024" -> {
                            showHomeTipDialog(
                                msg,
                                4, //  4: 需修改初始密码
                                getString(R.string.changetpwd),
                                infoBo
                            )
                        }
                        else -> {
                            LoadingUtil.showToast(mActivity, msg)
                        }
                    }
                } else {
                    // Without data only these two codes get dialogs. The first asserts msg is
                    // non-null before showing it.
                    if (code == "CLOUDSHIELD-COMMON-0012") {
                        DialogUtil.showDialog(msg!!, mActivity)
                    } else if (code == "CLOUDSHIELD-CORE-0010") {
                        showHomeTipDialog(
                            msg,
                            3,  //type 3: 非该平台二维码
                            getString(R.string.sure)
                        )
                    } else {
                        LoadingUtil.showToast(mActivity, msg)
                    }
                }

            }
        })
    }

    /**
     * 加载历史记录
     */
    private fun loadHistory() {
        mainModel.getLoginHistory(object : IRequestCallBack3<List<HistoryBo>> {
            override fun onError(code: String, msg: String?) {
                loadingPopup?.apply { dismiss() }
                vb.refreshLayout.v()
                // A transport error switches to the no-network state (2). onFail below only toasts
                // and leaves the current view as it is.
                updateViewState(2)
            }

            override fun onFail(code: String, msg: String?) {
                loadingPopup?.apply { dismiss() }
                vb.refreshLayout.v()
                LoadingUtil.showToast(mActivity, msg)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(bo: List<HistoryBo>?) {
                loadingPopup?.apply { dismiss() }
                vb.refreshLayout.v()
                // Defaults to the empty state (1). Only a non-empty result replaces historyList
                // and selects state 0, so an empty result hides the list but leaves its old rows
                // in place.
                var state = 1
                if (CollectionExt.isNotNullOrEmpty(bo)) {
                    state = 0
                    historyList.clear()
                    historyList.addAll(bo!!)
                    historyAdapter.notifyDataSetChanged()
                }

                updateViewState(state)
            }
        })
    }

    /**
     * 上报人脸认证超时
     */
    private fun postTimeOut() {
        // Fire-and-forget report: both outcomes are only logged, and nothing on screen changes.
        mainModel.postTimeOut(object : IRequestCallBack<BaseNetBo<Any?>> {
            override fun onError(code: String, msg: String?) {
                Logger.d("postTimeout_err=$msg")
                LogUtil.d("postTimeout_err=$msg")
            }

            override fun onSuccess(bo: BaseNetBo<Any?>?) {
                Logger.d("postTimeout=success")
            }
        })
    }

    /**
     * 更新页面状态
     */
    private fun updateViewState(@IntRange(from = 0, to = 2) state: Int = 2) {
        //state 0 显示列表， 1 显示列表为空， 2 显示没网络
        when (state) {
            // State 0 shows only the list; states 1 and 2 share clHomeNetFail and differ in which
            // child text is shown.
            0 -> {
                vb.rcHomeHistory.show()
                vb.clHomeNetFail.hide()
                vb.tvHomeNoData.hide()
                vb.llHomeNetFail.hide()
            }

            1 -> {
                vb.rcHomeHistory.hide()
                vb.clHomeNetFail.show()
                vb.tvHomeNoData.show()
                vb.llHomeNetFail.hide()
            }

            2 -> {
                vb.rcHomeHistory.hide()
                vb.clHomeNetFail.show()
                vb.tvHomeNoData.hide()
                vb.llHomeNetFail.show()
                // Re-set on each state-2 call, which replaces the earlier listener. The loading
                // popup it shows is dismissed by loadHistory's callbacks.
                vb.netFailReloadText.setOnClickListener {
                    if (loadingPopup == null) {
                        loadingPopup = LoadingUtil.createLoadingPopup(mActivity)
                    }
                    loadingPopup?.show()
                    loadHistory()
                }
            }
        }

    }


    /**
     * The default empty QrcodeInfoBo serves dialogs such as type 3, which have no server data to
     * forward.
     */
    private fun showHomeTipDialog(
        content: String?,
        type: Int,
        btnText: String?,
        data: QrcodeInfoBo = QrcodeInfoBo()
    ) {
        // Null or empty content becomes "", so the bean and the popup never get null text.
        val popupContent = if (TextUtils.isEmpty(content)) "" else content!!
        data.setPopContent(popupContent)
        data.setPopType(type)
        data.setPopBtnText(btnText)
        data.setPageType(1) // 主页的 pageType 为 1
        val popupView = HomeHintPopupView(
            mActivity, popupContent, btnText, type
        )
        // The position argument is ignored. Only types 1, 2 and 4 have targets, so a jump from a
        // type 3 dialog opens nothing.
        popupView.setOnJumpListener(object : HomeHintPopupView.OnJumpListener {
            override fun onJump(position: Int) {
                if (type == 1) {
                    // Passes the filled bean with request code 6002; the add-domain branch below
                    // uses 6001.
                    UpdatePwdActivity.start(mActivity, data, 6002)
                } else if (type == 2) {
                    AddDomainActivity.start(mActivity, data, 6001)
                } else if (type == 4) {
                    ForgotPwdActivity.startForChangePwd(mActivity, data)
                }
            }
        })
        XPopup.Builder(mActivity)
            .P(true)
            .S(true)
            .asCustom(popupView)
            .show()
    }

    private fun showPopup(popupView: BasePopupView) {
        // Uses the fragment's nullable context here, while showHomeTipDialog uses mActivity.
        XPopup.Builder(context)
            .P(true)
            .S(true)
            .K(false)
            .J(false)
            .asCustom(popupView)
            .show()
    }


    private fun startFaceAuthPage(qrcodeInfo: QrcodeInfoBo) {
        val qrcode = qrcodeInfo.getQrcode()
        // The QR code is saved before face authentication starts.
        saveQrcode(qrcode)
        MPLogger.info(TAG, "[NAIPIQ]startFaceAuthPage: qrcode==$qrcode")
        StartFaceUtil.startFaceAuth(mActivity, object : ContentCallBack {

            override fun onResult(i: Int, s: String) {
                // The network check comes before the result check, so when offline even a
                // successful result only produces the connection-failed toast.
                if (!NetworkUtil.isNetworkAvailable(mActivity)) {
                    LoadingUtil.showToast(mActivity, getString(R.string.connect_net_failed))
                    return;
                }
                // Only the exact string "Success" counts as success. It shows the top hint and,
                // three seconds later, hides it and reloads the history.
                if (s == "Success") {   //人脸识别登录成功
                    // 3秒后自动刷新列表
                    vb.tvHomeTopHint.show()
                    // lifecycleScope cancels this coroutine when the fragment's lifecycle is
                    // destroyed, so the delayed reload never touches a dead view.
                    lifecycleScope.launch {
                        delay(3000)
                        vb.tvHomeTopHint.hide()
                        loadHistory()
                    }

                } else {
                    vb.tvHomeTopHint.hide()
                    // Codes 601 and 602 show dialogs that differ only in the third argument, and
                    // both report a timeout. Other codes show a toast, and the two codes tested
                    // below also report a timeout.
                    if (i == 601) {
                        DialogUtil.showDialog(s, mActivity, 1)
                        postTimeOut()
                    } else if (i == 602) {
                        DialogUtil.showDialog(s, mActivity, 0)
                        postTimeOut()
                    } else { // 这两个错误码需要上报超时

                        if (i == 4194307 || i == 6291457) {
                            postTimeOut()
                        }
                        LoadingUtil.showToast(mActivity, s)
                    }
                }
            }
        })
    }


    //开启扫码页面
    private fun startScanPage(isFromShortcut: Boolean = false) {
        // The shortcut flag decides between analysisOn and analysisOff before each permission
        // request.
        if (isFromShortcut) {
            analysisOn()
        } else {
            analysisOff()
        }
        MPLogger.debug(TAG, "[NAIPIQ]startScanPage: 检查相机权限")
        XXPermissions
            .with(this)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                @SuppressLint("WrongConstant")
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    MPLogger.info(TAG, "[NAIPIQ]startScanPage: 获得相机权限")
                    execStartScanPage()
                }

                override fun onDenied(
                    permissions: List<String>,
                    never: Boolean
                ) {
                    // Handled like the storage denial: only a permanent denial shows the
                    // explanation popup.
                    if (never) {
                        MPLogger.error(
                            TAG, "[NAIPIQ]startScanPage: 相机权限永久拒绝授权，弹框说明权限必要性"
                        )
                        val popupView =
                            PermissionPopupView(
                                context,
                                PermissionPopupView.PERMISSION_TYPE_CAMERA
                            ) {
                                // The popup action asks for storage with isScanClick true, and
                                // granting it re-enters startScanPage, which asks for the camera
                                // again.
                                execRequestStorage(true)
                            }
                        showPopup(popupView)
                    } else {
                        MPLogger.error(TAG, "[NAIPIQ]startScanPage: 用户拒绝授予相机权限")
                    }
                }

            })
    }

    private fun execStartScanPage() {
        MPLogger.debug(TAG, "[NAIPIQ]execStartScanPage: 开启扫码页面")
        // Hides any leftover face-auth success hint before the scanner opens.
        vb.tvHomeTopHint.hide()
        MPLogger.debug(TAG, "[NAIPIQ]初始化云图SDK")
        // The face SDK is set up on every scan, before openScan, so it is ready when a scanned
        // code leads to startFaceAuthPage.
        StartFaceUtil.initSdk(context)
        openScan()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        // attachToParent is false because the fragment framework attaches the view itself.
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Declared inner so it can be created with the fragment's historyList; its base class receives
     * that same list instance.
     */
    @SuppressLint("SetTextI18n")
    inner class HistoryListAdapter internal constructor(dataList: List<HistoryBo>) :
        BaseVBindingAdapter<HistoryBo, ItemHistoryListBinding>(dataList) {
        /**
         * Each row shows the login time, IP and domain description of one HistoryBo.
         */
        override fun convert(
            holder: VBindingViewHolder<ItemHistoryListBinding>,
            itemBo: HistoryBo
        ) {
            holder.binding.apply {
                tvHomeItemDate.text = itemBo.getLoginTime()
                tvHomeItemIp.text = itemBo.getIp()
                tvHomeItemType.text = itemBo.getDomainDesc()
            }
        }

        override fun onCreateBinding(
            inflater: LayoutInflater, parent: ViewGroup
        ): ItemHistoryListBinding {
            return ItemHistoryListBinding.inflate(inflater, parent, false)
        }
    }

    companion object {
        private const val TAG = "HomeFragment"

        /**
         * Creates the fragment with no arguments, so checkFromShortcut reads FROM_SHORTCUT as
         * false.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
