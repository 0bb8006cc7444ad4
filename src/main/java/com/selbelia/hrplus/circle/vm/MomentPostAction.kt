/*
 * Publishes a moment, first uploading a lone video if there is one. execute optionally shrinks the
 * video to half resolution and uploads it through the repository. It then writes the image list
 * and any uploaded videos as JSON into req.imgs, which changes the shared request object, and
 * finally publishes the request. Errors from compression are swallowed, but errors from uploading
 * or publishing reach the caller.
 */
package com.selbelia.hrplus.circle.vm

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.utils.MediaUtils
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.bean.PostReq
import com.selbelia.hrplus.circle.bean.UploadImageListBean
import com.selbelia.hrplus.circle.bean.UploadResultBean
import com.selbelia.hrplus.circle.bean.UploadVideoBean
import com.selbelia.hrplus.circle.repository.MomentRepository
import com.selbelia.hrplus.upload.UploadHelper

/**
 * 处理发布动态（含上传视频）
 */
internal class MomentPostAction(
    private val video: String?,
    private val images: List<UploadImageListBean>?,
    private val repository: MomentRepository,
    private val req: PostReq
) {

    /**
     * Returns whatever publishMoment returns. When images are present, videoList stays null and
     * only the images are serialized.
     */
    suspend fun execute(): MomentBean {
        var videoList: List<UploadVideoBean>? =  null
        // 只有视频、没有图片时才上传视频
        if (!video.isNullOrEmpty() && images.isNullOrEmpty()) {
            var compressedPath: String = video
            try {
                val videoSize = MediaUtils.getVideoSize(Utils.getApp(), video)
                // 压缩一半分辨率
                var width = videoSize.width / 2
                var height = videoSize.height / 2
                // 处理手机竖屏录制的情况，交换宽高
                if (videoSize.orientation == "90" || videoSize.orientation == "270") {
                    width = videoSize.height / 2
                    height = videoSize.width / 2
                }
                val bitrate = width * height * 10
                // A null result from compression falls back to the original path, so the upload
                // always has a file to send.
                compressedPath = UploadHelper.compressVideo(video) {
                    outWidth(width)
                    outHeight(height)
                    bitrate(bitrate)
                } ?: video
            } catch (e: Exception) {
                // 压缩失败时忽略异常，继续上传
            }

            val result = repository.uploadFileList(arrayListOf(compressedPath))
            // A null upload result leaves videoList null.
            videoList = result?.videos
        }
        req.imgs = GsonUtils.toJson(UploadResultBean(images, videoList))
        return repository.publishMoment(req)
    }
}
