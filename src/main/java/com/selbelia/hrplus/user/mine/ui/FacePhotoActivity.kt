/*
 * Lets the signed-in user view and replace their face photo. At start it asks the view model for
 * the stored photo and builds a greeting with the user's name. The preview is refreshed from three
 * sources: the fetched photo, a successful upload, and base64 strings posted on the LiveDataBus
 * "facePhoto" channel. An album pick first passes a tip dialog and a storage permission request.
 * The picked image is then rotated, compressed, base64-encoded and uploaded on the IO dispatcher,
 * and the upload observer hides the loading dialog when the result arrives.
 */
package com.selbelia.hrplus.user.mine.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.helper.PermissionHelper
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.image.loadImageOrDefault
import com.selbelia.hrplus.user.databinding.UserActivityFacePhotoBinding
import com.selbelia.hrplus.user.mine.ui.dialog.FacePhotoTipDialog
import com.selbelia.hrplus.user.mine.vm.FaceCaptureViewModel
import com.selbelia.hrplus.user.mine.vm.FaceState
import com.selbelia.hrplus.utils.LiveDataBus
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.resToColor
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.resource.R
import com.selbelia.space.easywork.module.common.utils.MyUriUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterUri(path = ["/face/photo"])
class FacePhotoActivity : BaseActivity<UserActivityFacePhotoBinding>() {

    /**
     * Written on the IO thread just before the upload call, so the success handler can show
     * exactly the image that was sent.
     */
    private var imageBase64: String? = null

    private val faceCaptureViewModel: FaceCaptureViewModel by viewModel()

    /**
     * Built on first use and reused for every upload; show and hide are paired between the pick
     * handler and the upload observer.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this, false).apply { 
            setText(resToString(R.string.uploading1))
        }
    }

    /**
     * Assigned in initView, because registerForActivityResult has to run before the activity
     * reaches STARTED.
     */
    private lateinit var mPickLauncher: ActivityResultLauncher<Intent>
    private lateinit var captureLauncher: ActivityResultLauncher<Intent>

    override fun initView() {
        super.initView()
        // The dialog is hidden in both branches. The server message is toasted whatever the code,
        // but the preview only changes when the code equals "SUCCESS", ignoring case.
        faceCaptureViewModel.observeProperty(FaceState::uploadFacePhoto) {
            it.onSuccess {
                loadingDialog.hide()
                ToastUtil.showToastWithOffset(it?.message)
                if ("SUCCESS".equals(it?.code, true)) {
                    binding?.ivPreview?.loadImageOrDefault("data:image/jpg;base64,$imageBase64")
                }
            }
            it.onFail {
                loadingDialog.hide()
                // A failure without an exception carries a server message to show; one with an
                // exception gets the generic network error toast.
                if (it.error == null) {
                    ToastUtil.showToastWithOffset(it.msg)
                } else {
                    ToastUtil.showNetworkErrorToast()
                }
            }
        }
        // The face photo the server holds for the user is shown once it arrives.
        faceCaptureViewModel.observeProperty(FaceState::getFacePhoto) {
            it.onSuccess { photo ->
                if ("SUCCESS".equals(photo?.code, true)) binding?.ivPreview?.loadImageOrDefault("data:image/jpg;base64,${photo?.data}")
            }
        }
        // A null post is ignored, so the current preview stays.
        LiveDataBus.get().with<String>("facePhoto", String::class.java).observe(this) {
            if (it != null) {
                binding?.ivPreview?.loadImageOrDefault("data:image/jpg;base64,$it")
            }
        }

        mPickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled pick or a result with no intent returns here, before the loading dialog
            // is ever shown.
            if (it.resultCode != Activity.RESULT_OK || null == it.data) return@registerForActivityResult
            launch {
                loadingDialog.show()
                // This block yields false when there is no user info or the URI cannot be turned
                // into a file; then nothing is uploaded and the dialog is hidden below. True means
                // an upload was requested and the observer will hide the dialog.
                val uploading = withContext(Dispatchers.IO) {
                    val userInfo = LoginService.getUserInfo() ?: return@withContext false
                    val file =
                        MyUriUtils.uriToFile(it.data?.data) ?: return@withContext false
                    // Rotate upright by the EXIF degree, then compress to at most 1 MB
                    val imageBytes = ImageUtils.compressByQuality(
                        ImageUtils.rotate(
                            ImageUtils.getBitmap(file), ImageUtils.getRotateDegree(file.absolutePath), 0f, 0f, true
                        ), 1024 * 1024L, true
                    )
                    imageBase64 = EncodeUtils.base64Encode2String(imageBytes)
                    // A missing user number is sent as an empty string rather than stopping the
                    // upload.
                    faceCaptureViewModel.uploadFacePhoto(imageBase64 ?: "", userInfo.userNo ?: "")
                    true
                }
                if (!uploading) loadingDialog.hide()
            }
        }
        binding?.ivBack.onThrottledClick {
            finish()
        }
        binding?.tvCamera.onThrottledClick {
            startActivity(Intent(this, CameraActivity::class.java))
        }
        binding?.tvAlbum.onThrottledClick {
            // The picker opens only after the tip dialog is acknowledged and the permission is
            // granted; a denial does nothing.
            FacePhotoTipDialog(this).apply {
                onKnown {
                    dismiss()
                    PermissionHelper.requestPermission(this@FacePhotoActivity, object :
                        PermissionUtils.SimpleCallback {
                        override fun onDenied() {
                        }

                        override fun onGranted() {
                            val pickIntent =
                                Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                )
                            mPickLauncher.launch(pickIntent)
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }.show()
        }
        // The stored photo is requested only when a user number exists. The greeting is built from
        // the "make sure it is" text, then the name in the highlight colour, then the "myself"
        // text; with no user info the name part is empty.
        this.launch {
            val userInfo = LoginService.getUserInfo()
            userInfo?.userNo?.let { faceCaptureViewModel.getFacePhoto(it) }
            val userName = userInfo?.username
            SpanUtils.with(binding?.tvUser).append(resToString(R.string.make_sure_it_is))
                .append(userName ?: "")
                .setForegroundColor(resToColor(R.color.c_0068FE))
                .append(resToString(R.string.myself))
                .create()
        }

    }

}
