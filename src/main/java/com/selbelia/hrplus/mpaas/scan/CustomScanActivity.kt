package com.selbelia.hrplus.mpaas.scan

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.alipay.android.phone.scancode.export.adapter.MPScanError
import com.alipay.android.phone.scancode.export.adapter.MPScanListener
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.alipay.android.phone.scancode.export.adapter.MPScanner
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.constants.BundleKey
import com.selbelia.hrplus.common.constants.RouterUrls
import com.selbelia.hrplus.mpaas.R
import com.selbelia.hrplus.mpaas.databinding.MpaasActivityCustomScanBinding
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString

/**
 * 自定义扫码页：相机取景扫码，或从相册选图识别；识别出的内容在扫码结果页显示
 */
@RouterUri(path = ["/mpaas/scan"])
class CustomScanActivity : BaseActivity<MpaasActivityCustomScanBinding>() {

    private val scanner by lazy { MPScanner(this) }

    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startScan() else ToastUtil.showToast(resToString(R.string.mpaas_camera_no_permission))
    }

    private var permissionRequested = false

    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let(::scanPicture)
    }

    override fun updateStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this)
    }

    override fun initView() {
        super.initView()
        val scan = binding?.scanView?.binding ?: return
        scan.tipTv.text = resToString(R.string.mpaas_scan_tip)
        scan.back.onThrottledClick { finish() }
        scan.torch.onThrottledClick {
            scanner.setTorch(!scanner.isTorchOn())
            binding?.scanView?.setTorchOn(scanner.isTorchOn())
        }
        scan.gallery.onThrottledClick { pickPicture.launch("image/*") }
        scanner.setMPScanListener(object : MPScanListener {
            override fun onSuccess(result: MPScanResult) = showResult(result.text)

            override fun onError(error: MPScanError) {
                ToastUtil.showToast(resToString(R.string.mpaas_camera_open_error))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScan()
        } else if (!permissionRequested) {
            permissionRequested = true
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onPause() {
        super.onPause()
        scanner.closeCameraAndStopScan()
        binding?.scanView?.stopScan()
        binding?.scanView?.setTorchOn(false)
    }

    private fun startScan() {
        scanner.openCameraAndStartScan()
        binding?.scanView?.let { it.post { it.startScan() } }
    }

    private fun scanPicture(uri: Uri) {
        val bitmap = contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
        val result = scanner.scanFromBitmap(bitmap)
        if (result == null) {
            ToastUtil.showToast(resToString(com.selbelia.resource.R.string.no_qr_in_picture))
        } else {
            showResult(result.text)
        }
    }

    private fun showResult(text: String) {
        RouterUtils.go(RouterUrls.scanResultPath, bundle = bundleOf(BundleKey.scanResultKey to text))
        finish()
    }
}
