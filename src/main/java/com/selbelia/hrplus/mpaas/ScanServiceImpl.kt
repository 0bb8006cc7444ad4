/*
 * Opens a full-screen QR and barcode scanner and passes each decoded text through a shared chain
 * of handlers, falling back to the caller's callback if none of them claims it. The handlers live
 * in a companion list, so every instance sees the same registrations. init seeds the list with the
 * FaceService handler, and scan adds it again if the list has been emptied. scan starts a timing
 * under the "time_consume" key before opening the scanner, and each callback outcome (cancel,
 * error, finish) reports that timing with its own ret code.
 */
package com.selbelia.hrplus.mpaas

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import com.alipay.android.phone.scancode.export.ScanRequest
import com.alipay.android.phone.scancode.export.adapter.MPScan
import com.alipay.android.phone.scancode.export.adapter.MPScanCallbackAdapter
import com.alipay.android.phone.scancode.export.adapter.MPScanError
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.domain.service.FaceService
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.domain.service.ScanService
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.resToString

/**
 * @description: 扫码服务
 */
@RouterService(interfaces = [ScanService::class], key = ["default"], singleton = true)
class ScanServiceImpl : ScanService {

    companion object {
        /**
         * Shared by all instances. Each handler gets the scanned text and the value 1, and returns
         * true to claim the result, which stops later handlers from seeing it.
         */
        private val handles = arrayListOf<(String, Int) -> Boolean>()

        @JvmStatic
        fun doNothing() {
        }
    }

    init {
        registerScanHandle(FaceService.createScanHandler())
    }

    override fun registerScanHandle(block: (String, Int) -> Boolean) {
        // contains compares lambdas by identity, so only the very same function object is treated
        // as a duplicate.
        if (!handles.contains(block)) {
            handles.add(block)
        }
    }

    override fun scan(block: (String, Int) -> Unit) {
        // If every handler was removed through unRegisterScanHandle, the FaceService handler is
        // put back so that one handler is present before scanning.
        if (handles.isEmpty()) {
            SLog.e("ScanServiceImpl", "handles is empty")
            registerScanHandle(FaceService.createScanHandler())
        }

        val request = ScanRequest()
        request.scanType = ScanRequest.ScanType.QRCODE
        request.openTorchText = resToString(com.selbelia.resource.R.string.flashlight_on)
        request.closeTorchText = resToString(com.selbelia.resource.R.string.flashlight_off)
        request.viewText = " "
        request.setRecognizeType(ScanRequest.RecognizeType.QR_CODE, ScanRequest.RecognizeType.BAR_CODE);//识别二维码和条形码
        request.setTranslucentStatusBar(true)

        request.isNotSupportAlbum = false//是否不支持相册
        //统计启动时间
        StatisticUtil.startConsumeTiming("time_consume")
        // The timer started just above must come before this call, because every callback below
        // reports elapsed time against that same key.
        MPScan.startMPaasScanFullScreenActivity(ActivityUtils.getTopActivity(), request,object : MPScanCallbackAdapter(){
            override fun onScanCancel(context: Context?): Boolean {
                // A cancel is reported with ret "2", next to "1" for a finished scan and "0" for
                // an error.
                val elapsedData = hashMapOf<String, String>(
                    "id" to "scan",
                    "ret" to "2",
                    "data" to "用户取消"
                )
                StatisticUtil.reportElapsed("time_consume", elapsedData)
                return super.onScanCancel(context)
            }

            override fun onScanError(context: Context?, mpScanError: MPScanError?): Boolean {
                // Timing is reported only when an error object is supplied, but the camera error
                // toast is shown either way.
                mpScanError?.let {
                    val elapsedData = hashMapOf<String, String>(
                        "id" to "scan",
                        "ret" to "0",
                        "data" to it.msg
                    )
                    StatisticUtil.reportElapsed("time_consume", elapsedData)
                }
                ToastUtil.showToastWithOffset(StringUtils.getString(R.string.mpaas_camera_open_error), Gravity.CENTER, Point())
                return super.onScanError(context, mpScanError)
            }

            @SuppressLint("LongLogTag")
            override fun onScanFinish(context: Context, mpScanResult: MPScanResult, mpScanStarter: MPScanStarter): Boolean {
                SLog.i(
                    "ScanServiceImpl",
                    "[NAIPIQ]onScanFinish: =${mpScanResult.text}"
                )
                // A null text becomes empty. That leads to the no-QR toast and a false return
                // without finishing the scanner activity, although the elapsed report still goes
                // out with ret "1" and empty data.
                val result = mpScanResult.text ?: ""
                val elapsedData = hashMapOf<String, String>(
                    "id" to "scan",
                    "ret" to "1",
                    "data" to result
                )
                StatisticUtil.reportElapsed("time_consume", elapsedData)
                if (result.isEmpty()) {
                    ToastUtil.showToastWithOffset(resToString(com.selbelia.resource.R.string.no_qr_in_picture), Gravity.CENTER, Point())
                    return false
                }
                var handled = false
                // any stops at the first handler that returns true, so handled is true only when
                // some handler claimed the text. For example, with handlers A returning false and
                // B returning true, any later handler is never called and block is skipped.
                handles.any {
                    handled = it(result, 1)
                    handled
                }
                if (!handled) {
                    // The caller's callback runs only as the fallback and receives the same 1 that
                    // the handlers got.
                    block.invoke(result, 1)
                }

                (context as Activity).finish()
                // Reached after the scanner activity is finished, which marks the result as
                // consumed here.
                return true
            }

        })
    }

    override fun unRegisterScanHandle(block: (String, Int) -> Boolean) {
        // Removal uses the same identity comparison, so the caller must pass the exact function
        // object it registered.
        handles.remove(block)
    }

}
