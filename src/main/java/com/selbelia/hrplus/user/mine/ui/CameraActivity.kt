/*
 * Runs a face-photo screen that swaps a capture fragment and a preview fragment inside one
 * container and uploads the captured shot. The view model's LiveData drive the flow. A face photo
 * switches the screen to preview. A captured photo is compressed, base64-encoded and uploaded on
 * the IO dispatcher. The upload result either posts the string on the "facePhoto" bus channel and
 * finishes, or returns to capture for another try. These observers are registered inside
 * showLoading, so they exist only after that override runs.
 */
package com.selbelia.hrplus.user.mine.ui

import android.graphics.Color
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ImageUtils
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.user.R
import com.selbelia.hrplus.user.databinding.UserActivityCameraBinding
import com.selbelia.hrplus.user.mine.vm.FaceCaptureViewModel
import com.selbelia.hrplus.user.mine.vm.FaceState
import com.selbelia.hrplus.utils.LiveDataBus
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.onThrottledClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class CameraActivity : BaseActivity<UserActivityCameraBinding>() {
    private val viewModel: FaceCaptureViewModel by viewModel()
    /**
     * Written on the IO thread during upload and read by the success handler to publish the photo.
     */
    private var imageBase64: String? = null
    private val loadingDialog by lazy {
        LoadingDialog(this,false).apply {
            setText(resToString(com.selbelia.resource.R.string.uploading1))
        }
    }
    override fun updateStatusBar() {
        StatusBarUtil.applyStatusBar(this, Color.BLACK, false)
    }

    /**
     * Reading this the first time adds the fragment to fl_fragments. Both fragments share that
     * container, and showHide decides which one is visible.
     */
    private val captureFragment by lazy {
        val fragment = CameraCaptureFragment()
        FragmentUtils.add(supportFragmentManager,fragment,R.id.fl_fragments,true);
        fragment
    }

    private val preViewFragment by lazy {
        val fragment = CameraPreViewFragment()
        FragmentUtils.add(supportFragmentManager,fragment,R.id.fl_fragments,true);
        fragment
    }

    override fun showLoading(showLoading: Boolean) {
        super.showLoading(showLoading)
        viewModel.apply {
            getFacePhoto().observe(this@CameraActivity) {
                // Only a live bitmap switches to preview, which hides the capture fragment.
                if(it != null && !it.isRecycled){
                    preViewFragment.setImage(it)
                    FragmentUtils.showHide(preViewFragment,captureFragment);
                }
            }

            // Any emission brings back capture, including the null posted after a failed upload.
            getUploadStatus().observe(this@CameraActivity) {
                FragmentUtils.showHide(captureFragment,preViewFragment);
            }

            getCapturedPhoto().observe(this@CameraActivity) {photo ->
                if (photo != null && !photo.isRecycled) {
                    this@CameraActivity.launch {
                        loadingDialog.show()
                        val uploading = withContext(Dispatchers.IO) {
                            // Without user info the block returns false and the dialog closes at
                            // once. Otherwise it stays open until the FaceState result hides it.
                            val userInfo = LoginService.getUserInfo() ?: return@withContext false

                            // 发送服务器保存

                            // 转换为base64
                            val bytes = ImageUtils.compressByQuality(photo, 1 * 1024 * 1024L, false)
                            // Base64 turns every 3 bytes into 4 characters, so 1,048,576 bytes
                            // become 1,398,104 characters.
                            imageBase64 = EncodeUtils.base64Encode2String(bytes)

                            // Null values are sent as empty strings.
                            viewModel.uploadFacePhoto(imageBase64 ?: "", userInfo.userNo ?: "")
                            true
                        }
                        if (!uploading) loadingDialog.hide()
                    }
                }
            }
        }
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // Shows capture once the enter animation ends, creating both fragments if needed.
        FragmentUtils.showHide(captureFragment,preViewFragment);
    }

    override fun initView() {
        super.initView()

        binding?.ivBack?.onThrottledClick {
            finish()
        }

        viewModel.observeProperty(FaceState::uploadFacePhoto){ it ->
            it.onSuccess {
                loadingDialog.hide()
                ToastUtil.showToastWithOffset(it?.message)
                // The code is compared ignoring case, so "success" also counts.
                if("SUCCESS".equals(it?.code,true)){
                    LiveDataBus.get().with("facePhoto").postValue(imageBase64)

                    finish()
                }else{
                   //注意 上传失败需要拍摄下一张
                    viewModel.getUploadStatus().postValue(null)
                }
            }
            it.onFail {
                loadingDialog.hide()
                // A null error means the failure carries its own message to show.
                if(it.error == null){
                    ToastUtil.showToastWithOffset(it.msg)
                }else{
                    ToastUtil.showNetworkErrorToast()
                }
                //注意 上传失败需要拍摄下一张
                viewModel.getUploadStatus().postValue(null)
            }
        }

    }
}
