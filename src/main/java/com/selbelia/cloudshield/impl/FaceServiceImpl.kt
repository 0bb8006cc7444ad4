/*
 * Takes a scanned QR code, shows a loading popup, waits briefly on some devices, and asks
 * MainModel to verify the code. It then branches on the response code into a face liveness check,
 * a hint dialog or an error message. The liveness result is routed again: a credible key in its
 * result dictionary opens an add dialog, and some error codes report a timeout to the server. The
 * hint dialog writes popup fields onto the QrcodeInfoBo, and its button starts a follow-up screen
 * or an addCredible request chosen by popType. createScanHandler separately decides whether a raw
 * scan belongs here and routes it to the verify page.
 */
package com.selbelia.cloudshield.impl

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.impl.ContentCallBack
import com.selbelia.base.net.IRequestCallBack
import com.selbelia.base.net.IRequestCallBack3
import com.selbelia.base.utils.DialogUtil
import com.selbelia.base.utils.MmkvUtil
import com.selbelia.base.utils.NetworkUtil
import com.selbelia.base.utils.SystemUtil
import com.selbelia.cloudshield.activity.AddDomainActivity
import com.selbelia.cloudshield.activity.ForgotPwdActivity
import com.selbelia.cloudshield.activity.UpdatePwdActivity
import com.selbelia.cloudshield.bo.QrcodeInfoBo
import com.selbelia.cloudshield.net.MainModel
import com.selbelia.cloudshield.utils.LoadingUtil
import com.selbelia.cloudshield.view.pop.HomeHintPopupView
import com.selbelia.face.utils.StartFaceUtil
import com.selbelia.hrplus.domain.service.FaceService
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.visible
import com.selbelia.resource.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * With singleton = true the router hands out one instance, so the loadingView field below is
 * shared by every scan handled through this service.
 */
@RouterService(interfaces = [FaceService::class], key = ["default"], singleton = true)
class FaceServiceImpl : FaceService {

    val TAG = "FaceService"

    /**
     * Reused between scans and rebuilt whenever it is null or has lost its popupInfo.
     */
    private var loadingView: BasePopupView? = null


    override fun verifyQrCode(qrCode: String, block: () -> Unit) {
        SLog.i(TAG, "receive scan result")
        //获取Activity的接口
        val scannerActivity = ActivityUtils.getActivityList()
        // The activity at index 1 of ActivityUtils' list hosts the popup and dialogs, so fewer
        // than two activities drops the scan with no loading view and no request.
        if (scannerActivity.size < 2) return
        val activity = scannerActivity[1]

        // A popup without popupInfo cannot be shown again, so a fresh one bound to the current
        // activity replaces it.
        if (loadingView == null || loadingView?.popupInfo == null) {
            loadingView = LoadingUtil.createLoadingView(activity)
        }
        SLog.i(TAG, "[NAIPIQ]setScanResult: qrcode=$qrCode")
        loadingView?.show()

        var delayTime = 0L
        // The brand match ignores case, and getModel may return null, so the == true check treats
        // a null model as no match. Matching devices wait 1000 ms and all others wait 0 ms.
        if ("vivo".equals(SystemUtil.getBrand(), true) ||
            SystemUtil.getModel()?.contains("Mate40 Pro", true) == true
        ) {
            SLog.d(TAG, "[NAIPIQ]onScanFinish: 部分手机，延迟1000ms")
            delayTime = 1000
        }

        // The loading popup is already visible here, and each of the three request callbacks in
        // qrCodeVerify dismisses it first.
        GlobalScope.launch {
            delay(delayTime)
            qrCodeVerify(qrCode, activity)
        }
    }


    override fun createScanHandler(): (result: String, action: Int) -> Boolean {

        // Returns true when the result starts with the checked prefix, which marks it as consumed,
        // and false to leave it for other handlers. Action 1 routes to /face/verify with the code
        // under "qrcode". Any other action shows the scan tip toast and still returns true.
        return { result, action ->
            if (result.startsWith("yundun")) {
                if (1 != action) {
                    ToastUtil.showCustomToast(StringUtils.getString(com.selbelia.cloudshield.ui.R.string.camera_scan_tip))
                } else {
                    RouterUtils.go(
                        "/face/verify", bundle = bundleOf(
                            "qrcode" to result
                        )
                    )
                }
                true
            } else {
                false
            }
        }
    }


    /**
     * 接口请求，验证二维码
     */
    private fun qrCodeVerify(result: String, context: Activity) {

        SLog.i(TAG, "start request api")

        GlobalContext.get().get<MainModel>().qrcodeVerify(result, object : IRequestCallBack3<BaseNetBo<Any>> {
                override fun loadSuccess(jsonBo: BaseNetBo<Any>?) {
                    loadingView?.dismiss()
                    val code = jsonBo?.code
                    val msg = jsonBo?.message
                    SLog.d(TAG, "[NAIPIQ]qrcodeVerify_success=$code--msg$msg")

                    // When data is present, each known code picks a popType for the hint dialog.
                    // For example, "CLOUDSHIELD-CORE-0011" gives popType 1 with the update label,
                    // and its button then opens UpdatePwdActivity with request code 6002. Unknown
                    // codes only show the message.
                    val data: Any? = jsonBo?.data
                    if (data != null) {
                        // data is written as JSON and read back into QrcodeInfoBo, and that
                        // object goes to the face page or the hint dialog.
                        val json = if (data is String) data else Gson().toJson(data)
                        val qrcodeInfoBo = Gson().fromJson(json, QrcodeInfoBo::class.java)
                        when (code) {
                            "SUCCESS" -> startFaceAuthPage(qrcodeInfoBo)
                            "CLOUDSHIELD-CORE-0001" -> showHomeTipDialog(
                                context, msg, 2, Utils.getApp().getString(R.string.add), qrcodeInfoBo
                            )
                            "CLOUDSHIELD-CORE-0011" -> showHomeTipDialog(
                                context, msg, 1, Utils.getApp().getString(R.string.update), qrcodeInfoBo
                            )
                            "CLOUDSHIELD-CORE-0024", "CLOUDSHIELD-COMMON-0024" -> showHomeTipDialog(
                                context, msg, 4, Utils.getApp().getString(R.string.changetpwd), qrcodeInfoBo
                            )
                            "CLOUDSHIELD-CORE-0035" -> showHomeTipDialog(
                                context, msg, 5, Utils.getApp().getString(R.string.add), qrcodeInfoBo
                            )
                            else -> LoadingUtil.showConnectNetFailed(context, msg)
                        }
                    } else {
                        // Without data, the 0010 dialog gets a default QrcodeInfoBo and popType 3.
                        // onJump has no case for 3, so its button starts nothing.
                        when (code) {
                            "CLOUDSHIELD-COMMON-0012" -> DialogUtil.showTokenPopup(msg!!, context)
                            "CLOUDSHIELD-CORE-0010" -> showHomeTipDialog(
                                context, msg, 3, context.getString(R.string.sure)
                            )
                            else -> LoadingUtil.showConnectNetFailed(context, msg)
                        }
                    }
                }

                override fun loadNetFailed(code: String, msg: String?) {
                    loadingView?.dismiss()
                    var errorMsg = msg
                    // When the device is offline, the server message is replaced by the
                    // connect-failed string. The log line still records the original msg.
                    if (!NetworkUtil.isNetworkAvailable(context)) errorMsg =
                        Utils.getApp().getString(R.string.connect_net_failed)
                    LoadingUtil.showConnectNetFailed(context, errorMsg)
                    SLog.e(TAG, "[NAIPIQ]qrcodeVerify_failed=$code--msg$msg")
                }

                override fun loadBusinessFailed(code: String, msg: String?) {
                    loadingView?.dismiss()
                    LoadingUtil.showConnectNetFailed(context, msg)
                    SLog.e(TAG, "[NAIPIQ]qrcodeVerify_failed=$code--msg$msg")
                }
            })
    }

    /**
     * 启动人脸认证页面
     */
    private fun startFaceAuthPage(qrcodeInfoBo: QrcodeInfoBo) {

        SLog.d(TAG, "[NAIPIQ]初始化云图SDK")

        // The SDK is initialised before the top-activity check, so it runs even when no activity
        // is available and the method returns early.
        StartFaceUtil.initFaceSdk(Utils.getApp())

        val activity = ActivityUtils.getTopActivity() ?: return

        val qrcode = qrcodeInfoBo.qrcode
        // The qrcode is saved through MmkvUtil before the liveness check starts, so it is stored
        // whatever the check returns.
        MmkvUtil.setLoginQrcode(qrcode)
        SLog.i(TAG, "[NAIPIQ]startFaceAuthPage: qrcode==$qrcode")

        StartFaceUtil.startLivenessVerify(activity, object : ContentCallBack {
            override fun onResult(errorCode: Int, content: String, resultDict: HashMap<String, Any>?) {

                SLog.d(TAG, "errorCode:$errorCode & content:$content")
                // The order matters. Losing the network ends handling first. Next, isCredible may
                // take over and show its own dialog. Only then are content and errorCode examined.
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    LoadingUtil.showConnectNetFailed(activity, Utils.getApp().getString(R.string.connect_net_failed))
                    return
                }
                if (isCredible(resultDict, activity, qrcodeInfoBo)) return

                // A "Success" content wins over any errorCode. 601 and 602 differ only in the last
                // argument to showTokenPopup, and both then post a timeout. 609 reads isGw, and a
                // missing user counts as false, which leads to the upload-photo dialog.
                when {
                    "Success" == content -> {
                        LoadingUtil.showConnectNetFailed(activity, StringUtils.getString(R.string.face_authentication_succeeded))
                    }
                    errorCode == 601 -> {
                        DialogUtil.showTokenPopup(content, activity, 1)
                        postTimeOut()
                    }
                    errorCode == 602 -> {
                        DialogUtil.showTokenPopup(content, activity, 0)
                        postTimeOut()
                    }
                    errorCode == 609 -> {
                        val isGw = LoginService.getUserInfoSync()?.isGw ?: false
                        if (isGw) {
                            LoadingUtil.showConnectNetFailed(activity, content)
                        } else {
                            showToFacePhotoDialog(activity)
                        }
                    }
                    // These two codes post the timeout before the message is shown. Every other
                    // code only shows the content.
                    errorCode == 4194307 || errorCode == 6291457 -> {
                        postTimeOut()
                        LoadingUtil.showConnectNetFailed(activity, content)
                    }
                    else -> LoadingUtil.showConnectNetFailed(activity, content)
                }
            }
        })
    }

    /**
     * 界面返回后通知超时
     */
    private fun postTimeOut() {

        // Fire-and-forget: the outcome is only logged, and nothing here retries the request or
        // tells the user.
        GlobalContext.get().get<MainModel>().postTimeout(object : IRequestCallBack<BaseNetBo<Any>> {
            override fun loadSuccess(resultBo: BaseNetBo<Any>?) {
                SLog.d(TAG, "postTimeout=${"success"}")
            }

            override fun loadNetFailed(code: String, msg: String?) {
                SLog.d(TAG, "postTimeout_err=${msg}")
            }
        })
    }

    /**
     * 接口返回值
     */
    private fun showHomeTipDialog(
        context: Activity, content: String?, popType: Int,
        btnText: String, qrcodeInfoBo: QrcodeInfoBo = QrcodeInfoBo()
    ) {
        // A null content becomes an empty string. The pop fields are written onto the passed
        // object itself, so the same QrcodeInfoBo later reaches the activities with pageType 1
        // set.
        val contentText: String = content ?: ""

        qrcodeInfoBo.popContent = contentText
        qrcodeInfoBo.popType = popType
        qrcodeInfoBo.popBtnText = btnText
        qrcodeInfoBo.pageType = 1

        val popupView = HomeHintPopupView(context, contentText, btnText, popType)

        popupView.setOnJumpListener(object : HomeHintPopupView.OnJumpListener {
            override fun onJump(type: Int) {
                // The branch follows the popType captured from showHomeTipDialog, not the type
                // argument passed to onJump.
                when (popType) {
                    5 -> {
                        // The request sends the credible_key stored on qrcodeInfoBo, which
                        // isCredible sets before calling here. On success the server message is
                        // shown, and on failure msg is shown.
                        GlobalContext.get().get<MainModel>().addCredible(qrcodeInfoBo.credible_key, object : IRequestCallBack<BaseNetBo<Any>> {
                            override fun loadSuccess(resultBo: BaseNetBo<Any>?) {
                                LoadingUtil.showConnectNetFailed(
                                    context, resultBo?.message
                                )
                            }

                            override fun loadNetFailed(code: String, msg: String?) {
                                LoadingUtil.showConnectNetFailed(context, msg)
                            }
                        })
                    }
                    2 -> {
                        // AddDomainActivity and UpdatePwdActivity get the whole QrcodeInfoBo and
                        // request codes 6001 and 6002. ForgotPwdActivity gets only the three
                        // domain fields and 1.
                        AddDomainActivity.start(context, qrcodeInfoBo, 6001)
                    }
                    1 -> {
                        UpdatePwdActivity.start(context, qrcodeInfoBo, 6002)
                    }
                    4 -> {
                        ForgotPwdActivity.start(
                            context, qrcodeInfoBo.domainNo, qrcodeInfoBo.domain, qrcodeInfoBo.domainDesc, 1
                        )
                    }
                }
            }
        })
        XPopup.Builder(context).isViewMode(true).moveUpToKeyboard(true).asCustom(popupView).show()
    }

    /**
     * 人脸照片上传提示弹窗
     */
    private fun showToFacePhotoDialog(context: Activity) {
        // Reuses home_hint_layout with the divider and cancel button made visible, so the same
        // layout serves as a two-button dialog.
        val popupView: CenterPopupView = object : CenterPopupView(context) {
            override fun getImplLayoutId(): Int {
                return com.selbelia.cloudshield.ui.R.layout.home_hint_layout
            }

            override fun onCreate() {
                super.onCreate()
                val tvContent = findViewById<AppCompatTextView>(com.selbelia.cloudshield.ui.R.id.tvHintPopContent)
                val tvConfirm = findViewById<AppCompatTextView>(com.selbelia.cloudshield.ui.R.id.tvHintPopConfirm)
                val tvCancel = findViewById<AppCompatTextView>(com.selbelia.cloudshield.ui.R.id.tvHintPopCancel)
                findViewById<View>(com.selbelia.cloudshield.ui.R.id.tvHintPopLine).visible()
                tvCancel.visible()
                tvContent.text = resToString(res = R.string.face_recognition_failed)
                tvCancel.text = resToString(res = R.string.got_it)
                tvConfirm.text = resToString(res = R.string.go_upload)

                // The confirm button dismisses the popup before routing, so the popup is already
                // closed when /face/photo opens.
                tvConfirm.setOnClickListener {
                    dismiss()
                    RouterUtils.go("/face/photo")
                }
                tvCancel.setOnClickListener { dismiss() }
            }
        }
        XPopup.Builder(context).isViewMode(true).moveUpToKeyboard(true).asCustom(popupView).show()
    }

    /**
     * 校验是否信任
     */
    private fun isCredible(
        resultDict: HashMap<String, Any>?,
        activity: Activity, qrcodeInfoBo: QrcodeInfoBo
    ): Boolean {
        // Only the "info" entry is read. Its toString() is parsed as a JSON map, so it must
        // serialize to valid JSON. A parse error is printed and the method returns false.
        if (resultDict != null && resultDict.isNotEmpty()) {
            val mapObj = resultDict["info"] ?: return false
            try {
                val jsonObject: Map<String, Any?> = GsonUtils
                    .fromJson(mapObj.toString(), object : TypeToken<Map<String, Any>>() {}.type)
                val credibleKey = jsonObject["credible_key"]?.toString()
                // For example, info {"credible_key":"k1","credible_message":"m"} stores k1 on
                // qrcodeInfoBo, shows dialog "m" with popType 5 and returns true, so
                // startFaceAuthPage skips its own result handling. An empty or missing key returns
                // false.
                if (!credibleKey.isNullOrEmpty()) {
                    val credibleMsg = jsonObject["credible_message"]?.toString()
                    val state = Utils.getApp().getString(R.string.add)
                    qrcodeInfoBo.credible_key = credibleKey
                    showHomeTipDialog(activity, credibleMsg, 5, state, qrcodeInfoBo)
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }
}
