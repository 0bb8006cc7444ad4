/*
 * Starts the mPaaS full-screen scanner for QR, barcode, Data Matrix and PDF417 codes and hands the
 * decoded text to block. The request takes its torch labels from string resources, uses a
 * translucent status bar and allows picking images from the album. When a scan finishes, the
 * callback passes the text on, closes the scanner activity and returns true.
 */
package com.selbelia.hrplus.jsapi.function

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.alipay.android.phone.scancode.export.ScanRequest
import com.alipay.android.phone.scancode.export.adapter.MPScan
import com.alipay.android.phone.scancode.export.adapter.MPScanCallbackAdapter
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R

class ScanFunction {

    fun startScan(
        activity: Activity,
        block: (result: String) -> Unit
    ) {
        val request = ScanRequest()
        // 请指定扫码的类型
        request.setScanType(ScanRequest.ScanType.QRCODE)
        // 自定义闪光灯文案
        request.setOpenTorchText(resToString(R.string.flashlight_on))
        request.setCloseTorchText(resToString(R.string.flashlight_off))
        // 设置支持识别的码类型
        request.setRecognizeType(
            ScanRequest.RecognizeType.QR_CODE,
            ScanRequest.RecognizeType.BAR_CODE,
            ScanRequest.RecognizeType.DM_CODE,
            ScanRequest.RecognizeType.PDF417_Code
        )
        request.setTranslucentStatusBar(true)
        request.setNotSupportAlbum(false)

        MPScan.startMPaasScanFullScreenActivity(
            activity, request,
            object : MPScanCallbackAdapter() {
                @SuppressLint("LongLogTag")
                override fun onScanFinish(context: Context, mpScanResult: MPScanResult, mpScanStarter: MPScanStarter): Boolean {
                    val result = mpScanResult.text
                    block(result)
                    (context as Activity).finish()
                    return true
                }
            }
        )
    }
}
