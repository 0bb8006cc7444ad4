/*
 * Binds a grid of post image tiles: an item with an empty path becomes the add tile, and any other
 * item shows its local image with a delete button and an upload status overlay. An upload starts
 * from convert when autoUpload is on and the item has no url yet, or from a tap on the status
 * text. upload stores the result in the item's url, and startUpload passes it to updateProgress.
 * The url's process value (-1 failed, 0 up to below 1 uploading, 1 done) is the state that convert
 * and the retry tap both read.
 */
package com.selbelia.hrplus.circle.adapter

import com.google.android.material.shape.ShapeAppearanceModel
import com.selbelia.hrplus.circle.R
import com.selbelia.hrplus.circle.bean.PostSelectBean
import com.selbelia.hrplus.circle.bean.UploadImageListBean
import com.selbelia.hrplus.circle.databinding.CircleItemImageSelectBinding
import com.selbelia.hrplus.circle.repository.MomentRepository
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.image.loadImageOrDefault
import com.selbelia.hrplus.net.NetResultException
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.gone
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.tryLaunch
import com.selbelia.hrplus.utils.ext.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * autoUpload 是否自动上传
 */
class ImageSelectAdapter(var autoUpload: Boolean) : BaseAdapter<CircleItemImageSelectBinding, PostSelectBean>() {

    /**
     * Each callback receives the position captured when the row was bound, and stays null until
     * its setter is called.
     */
    private var previewListener: ((Int) -> Unit)? = null
    private var addListener: ((Int) -> Unit)? = null
    private var deleteListener: ((Int) -> Unit)? = null

    /**
     * Resolved from Koin's global container on first use, so Koin must be started before the first
     * upload.
     */
    private val repository: MomentRepository by lazy {
        GlobalContext.get().get()
    }

    override fun initialize(helper: CircleItemImageSelectBinding) {
        super.initialize(helper)
        // Rounds the image tile corners to 4 dp.
        helper.ivImg.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(dpToPxFloat(4))
    }

    override fun convert(binding: CircleItemImageSelectBinding, item: PostSelectBean, position: Int) {

        binding.ivDel.onThrottledClick {
            deleteListener?.invoke(position)
        }

        // 重试上传
        binding.tvProgress.onThrottledClick {
            // Retry only runs for a failed upload (process -1f) or an image with no upload record,
            // so taps while uploading or after success do nothing.
            if (item.url == null || item.url?.process == -1f) {
                startUpload(item, binding)
            }
        }

        // 有本地图片且尚未上传时自动上传
        if (item.path.isNotEmpty() && item.url == null && autoUpload) {
            startUpload(item, binding)
        }

        if (item.path.isNullOrEmpty()) {
            binding.ivImg.setImageResource(R.mipmap.circle_image_add)

            binding.root.onThrottledClick {
                addListener?.invoke(position)
            }

            binding.ivDel.gone()
            binding.gProgress.gone()
        } else {
            binding.ivDel.visible()
            binding.ivImg.loadImageOrDefault(item.path)

            binding.root.onThrottledClick {
                previewListener?.invoke(position)
            }

            // 上传进度 -1 失败 -0.x 正在上传
            updateProgress(binding, item.url)
        }
    }

    fun setAddListener(listener: (Int) -> Unit) {
        addListener = listener
    }

    fun setPreviewListener(listener: (Int) -> Unit) {
        previewListener = listener
    }

    fun setDeleteListener(listener: (Int) -> Unit) {
        deleteListener = listener
    }

    private fun startUpload(bean: PostSelectBean, binding: CircleItemImageSelectBinding) {
        upload(bean) {
            updateProgress(binding, it)
        }
    }

    private fun upload(bean: PostSelectBean?, callback: (UploadImageListBean) -> Unit) {
        bean?.let {

            tryLaunch {
                try {
                    // Setting a placeholder before the request makes url non-null, so rebinding
                    // this item does not start the auto-upload branch in convert again while the
                    // request runs.
                    bean.url = UploadImageListBean()
                    // Uploads only this item's path, and the progress callback is ignored, so the
                    // overlay changes only when the request ends.
                    val result = repository.uploadFiles(arrayListOf(it.path)) { _, _ -> }
                    val imageListBean = result?.images?.firstOrNull()
                    // The first returned image is marked 1f, so updateProgress hides the overlay,
                    // and the view update runs on Dispatchers.Main.
                    imageListBean?.let { listBean ->
                        listBean.process = 1f
                        launch(Dispatchers.Main) {
                            callback(listBean)
                        }
                    }
                    // Replaces the placeholder with the returned image, or with null if the
                    // response has no images.
                    bean.url = result?.images?.firstOrNull()
                } catch (e: Exception) {
                    // A toast appears only for a NetResultException that reports failure; any
                    // other exception just marks the tile as failed.
                    if (e is NetResultException && !e.isSuccess()) {
                        ToastUtil.showToastWithOffset(e.message.toString())
                    }
                    if (bean.url == null)
                        bean.url = UploadImageListBean()
                    // Marking -1f makes the overlay show the reupload text and lets the retry tap
                    // start a new upload.
                    bean.url?.process = -1f
                    bean.url?.let {
                        launch(Dispatchers.Main) {
                            callback(it)
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * 根据上传进度刷新进度显示
         */
        private fun updateProgress(binding: CircleItemImageSelectBinding, uploadBean: UploadImageListBean?) {
            // For example, 0.5f shows the uploading text and 1f hides the overlay; a null bean is
            // shown like a failure and offers reupload.
            uploadBean?.let {
                if (it.process == -1f) {
                    binding.gProgress.visible()
                    binding.tvProgress.text = resToString(com.selbelia.resource.R.string.reupload)
                } else {
                    if (it.process >= 0f && it.process < 1f) {
                        binding.gProgress.visible()
                        binding.tvProgress.text = resToString(com.selbelia.resource.R.string.uploading)
                    } else {
                        binding.gProgress.gone()
                    }
                }
            } ?: let {
                binding.gProgress.visible()
                binding.tvProgress.text = resToString(com.selbelia.resource.R.string.reupload)
            }
        }
    }
}
