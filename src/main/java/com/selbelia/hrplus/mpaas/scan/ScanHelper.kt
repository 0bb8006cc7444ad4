package com.selbelia.hrplus.mpaas.scan

import android.app.Activity
import android.content.Context
import com.alipay.android.phone.scancode.export.ScanRequest
import com.alipay.android.phone.scancode.export.adapter.MPScan
import com.alipay.android.phone.scancode.export.adapter.MPScanCallbackAdapter
import com.alipay.android.phone.scancode.export.adapter.MPScanError
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter

/**
 * 扫码：通过 mPaaS 扫码页识别二维码/条形码，结果回调 (是否成功, 内容, 结果码)
 */
class ScanHelper private constructor() {

    fun startScan(activity: Activity?, callback: (success: Boolean, value: String?, code: Int) -> Unit) {
        if (activity == null) {
            callback(false, null, CODE_ERROR)
            return
        }
        val request = ScanRequest()
        request.scanType = ScanRequest.ScanType.QRCODE
        request.setRecognizeType(ScanRequest.RecognizeType.QR_CODE, ScanRequest.RecognizeType.BAR_CODE)
        MPScan.startMPaasScanFullScreenActivity(activity, request, object : MPScanCallbackAdapter() {
            override fun onScanFinish(context: Context, result: MPScanResult, starter: MPScanStarter): Boolean {
                callback(true, result.text, CODE_SUCCESS)
                return true
            }

            override fun onScanError(context: Context?, error: MPScanError?): Boolean {
                callback(false, error?.msg, CODE_ERROR)
                return super.onScanError(context, error)
            }

            override fun onScanCancel(context: Context?): Boolean {
                callback(false, null, CODE_CANCEL)
                return super.onScanCancel(context)
            }
        })
    }

    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_ERROR = 1
        const val CODE_CANCEL = 2

        private val helper by lazy { ScanHelper() }

        @JvmStatic
        fun getInstance(): ScanHelper = helper
    }
}
