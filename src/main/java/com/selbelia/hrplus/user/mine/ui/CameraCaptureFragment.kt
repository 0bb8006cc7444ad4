package com.selbelia.hrplus.user.mine.ui

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.user.databinding.UserFragmentCameraCaptureBinding
import com.selbelia.hrplus.user.mine.utils.Image2BitmapUtils
import com.selbelia.hrplus.user.mine.vm.FaceCaptureViewModel
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.onThrottledClick

/**
 * The camera page of CameraActivity: the front camera's preview, and the shutter that takes the
 * face photo. The picture, turned upright and mirrored, goes to the activity's facePhoto, which
 * shows it in CameraPreViewFragment.
 */
class CameraCaptureFragment : BaseFragment<UserFragmentCameraCaptureBinding>() {
    private val viewModel by activityViewModels<FaceCaptureViewModel>()
    private val imageCapture by lazy { ImageCapture.Builder().build() }

    override fun initView() {
        super.initView()
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            val owner = viewLifecycleOwnerLiveData.value ?: return@addListener
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding?.pv?.surfaceProvider)
            providerFuture.get().apply {
                unbindAll()
                bindToLifecycle(owner, CameraSelector.DEFAULT_FRONT_CAMERA, preview, imageCapture)
            }
        }, ContextCompat.getMainExecutor(requireContext()))

        binding?.vCapture.onThrottledClick {
            imageCapture.takePicture(ContextCompat.getMainExecutor(requireContext()), object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    Image2BitmapUtils.toBitmap(image)?.let { viewModel.getFacePhoto().value = it }
                    image.close()
                }

                override fun onError(exception: ImageCaptureException) {
                    ToastUtil.showToastWithOffset(exception.message)
                }
            })
        }
    }
}
