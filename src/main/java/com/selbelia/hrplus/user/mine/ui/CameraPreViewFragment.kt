/*
 * Shows a captured photo and reports the user's choice through the activity-scoped
 * FaceCaptureViewModel. Retry clears the upload status LiveData, and Use Photo publishes the held
 * bitmap as the captured photo.
 */
package com.selbelia.hrplus.user.mine.ui

import android.graphics.Bitmap
import androidx.fragment.app.activityViewModels
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.user.databinding.UserFragmentCameraPreviewBinding
import com.selbelia.hrplus.user.mine.vm.FaceCaptureViewModel
import com.selbelia.hrplus.utils.ext.onThrottledClick

class CameraPreViewFragment : BaseFragment<UserFragmentCameraPreviewBinding>() {
    private val viewModel by activityViewModels<FaceCaptureViewModel>()
    private var mImage: Bitmap? = null
    /**
     * Recycles the bitmap held before, then keeps the new one, so callers must not reuse a bitmap
     * once they have replaced it.
     */
    fun setImage(img: Bitmap) {
        binding?.ivPhoto?.setImageBitmap(img)
        mImage?.apply {
            if (!isRecycled) recycle()
        }
        mImage = img
    }

    override fun initView() {
        super.initView()
        binding?.tvRetry.onThrottledClick {
            viewModel.getUploadStatus().value = null
        }
        binding?.tvUsePhoto.onThrottledClick {
            // Taps before setImage has supplied a bitmap do nothing.
            if (mImage == null) return@onThrottledClick
            viewModel.getCapturedPhoto().value = mImage!!
        }
    }

}
