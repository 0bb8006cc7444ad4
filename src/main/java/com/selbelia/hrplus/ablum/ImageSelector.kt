/*
 * Wraps PictureSelector behind three entry points: gallery pick, camera capture and full-screen
 * preview of local or remote images. Gallery and camera share one pipeline. UriToFileEngine turns
 * each picked Uri into a file path, CompressEngine can shrink the files with Luban into one shared
 * folder, and permission prompts go through PermissionUtils. MyOnResultCallbackListener hands the
 * final list to the caller's lambda and turns both cancel and a null result into an empty list.
 * When no Activity is passed, the top Activity hosts the picker.
 */
package com.selbelia.hrplus.ablum

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.selbelia.hrplus.common.helper.SanyPaths
import com.selbelia.hrplus.permission.PermissionUtils
import com.selbelia.hrplus.utils.ext.ifTrueElse
import com.selbelia.space.easywork.module.common.utils.MyUriUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

object ImageSelector {
    /**
     * Selection-mode codes handed to setSelectionMode: 1 picks a single item, 2 picks several.
     */
    const val SINGLE_SELECTION = 1
    const val MULTIPLE_SELECTION = 2
    const val NO_SELECTION = 0

    /**
     * max caps the pick count. fileMaxSize, when given, both filters and blocks larger files.
     * videoMaxSecond limits both listed and recorded videos. A minCompressSize above zero turns on
     * compression with that Luban ignoreBy threshold.
     */
    fun openGallery2(
        max: Int = 1,
        chooseMode: Int = SelectMimeType.ofImage(),
        isSingle: Boolean = false,
        minCompressSize: Int = -1,
        videoMaxSecond: Int = 60,
        fileMaxSize: Long? = null,
        ctx: Activity? = null,
        callback: (ArrayList<LocalMedia>) -> Unit
    ) {
        // When ctx is null, the top Activity from ActivityUtils is used.
        PictureSelector.create(ctx ?: ActivityUtils.getTopActivity())
            .openGallery(chooseMode)
            .setImageEngine(GlideEngine.getInstance())
            .setSelectionMode(isSingle.ifTrueElse(SINGLE_SELECTION, MULTIPLE_SELECTION) ?: MULTIPLE_SELECTION)
            .setMaxSelectNum(max)
            .setFilterVideoMaxSecond(videoMaxSecond)
            .setRecordVideoMaxSecond(videoMaxSecond)
            .let {
                // Size limits are set only when fileMaxSize is given; otherwise the builder passes
                // through unchanged.
                if (fileMaxSize != null) {
                    it.setFilterMaxFileSize(fileMaxSize)
                        .setSelectMaxFileSize(fileMaxSize)
                } else {
                    it
                }
            }
            .setSandboxFileEngine(UriToFileEngine())
            .apply {
                // The default of -1, or any value of 0 or less, leaves compression off.
                if (minCompressSize > 0) {
                    setCompressEngine(CompressEngine(minCompressSize))
                }
            }
            .setPermissionsInterceptListener(MyOnPermissionsInterceptListener())
            .forResult(MyOnResultCallbackListener(callback))
    }


    /**
     * 打开相机（即拍照）
     * @param chooseMode Int
     * @param callback Function1<ArrayList<LocalMedia>, Unit>
     */
    fun openCamera2(
        chooseMode: Int = SelectMimeType.ofImage(),
        minCompressSize: Int = -1,
        videoMaxSecond: Int = 60,
        ctx: Activity? = null,
        callback: (ArrayList<LocalMedia>) -> Unit
    ) {
        // Uses the same pipeline as openGallery2 but with no count or file-size limits.
        PictureSelector.create(ctx ?: ActivityUtils.getTopActivity())
            .openCamera(chooseMode)
            .setRecordVideoMaxSecond(videoMaxSecond)
            .apply {
                if (minCompressSize > 0) {
                    setCompressEngine(CompressEngine(minCompressSize))
                }
            }
            .setSandboxFileEngine(UriToFileEngine())
            .setPermissionsInterceptListener(MyOnPermissionsInterceptListener())
            .forResult(MyOnResultCallbackListener(callback))
    }

    /**
     * Starts the preview at position. Local entries are built from their paths. Remote entries
     * show thumb[index] when it exists and keep the full URL as originalPath; for example, with
     * two URLs and a one-item thumb list, the second URL is shown as itself.
     */
    fun previewImages(list: List<String>, position: Int, isLocal: Boolean = false, thumb: List<String>? = null) {
        val ctx = ActivityUtils.getTopActivity()
        // Inside this initializer, list still names the String parameter; the new LocalMedia list
        // replaces it only after the statement ends.
        val list = ArrayList<LocalMedia>().apply {
            list.forEachIndexed { index, s ->
                add(if (isLocal) LocalMedia.generateLocalMedia(ctx, s) else {
                    LocalMedia.create().apply {
                        path = thumb?.getOrNull(index) ?: s
                        originalPath = s
                        // The MIME type comes from the URL string, since remote files aren't read
                        // here.
                        mimeType = MediaUtils.getMimeTypeFromMediaHttpUrl(s)
                        setOriginal(true)
                    }
                })
            }
        }
        val style = PictureSelectorStyle()
        val animator = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle()
        // Both exit animations use the alpha fade, so closing the preview fades out.
        animator.setActivityPreviewExitAnimation(R.anim.ps_anim_alpha_exit)
        animator.setActivityExitAnimation(R.anim.ps_anim_alpha_exit)
        style.setWindowAnimationStyle(animator)
        PictureSelector.create(ctx)
            .openPreview()
            .isPreviewFullScreenMode(true)
            .setImageEngine(GlideEngine.getInstance())
            .setSelectorUIStyle(style)
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {}
                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }

            })
            .startActivityPreview(position, false, list)
    }

    /**
     * Compresses each source Uri with Luban into uploadPath/luban and reports a pair of source and
     * result path through call for each file.
     */
    class CompressEngine(val minCompressSize: Int) : CompressFileEngine {
        override fun onStartCompress(
            context: Context?,
            source: ArrayList<Uri>?,
            call: OnKeyValueResultCallbackListener?
        ) {
            // Clearing this folder deletes the files from any earlier compression, so paths handed
            // out before stop working once a new compression starts.
            val targetPath = SanyPaths.uploadPath + File.separator + "luban"
            // 每次上传，缓存文件夹都清空
            FileUtils.deleteAllInDir(targetPath)

            Luban.with(context)
                .load(source)
                .ignoreBy(minCompressSize)
                .setTargetDir(targetPath)
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {

                    }

                    // Keys the compressed path by its source; a null compressFile is reported the
                    // same way as a failure.
                    override fun onSuccess(source: String?, compressFile: File?) {
                        call?.onCallback(source, compressFile?.absolutePath)
                    }

                    override fun onError(source: String?, e: Throwable?) {
                        // 压缩失败就使用原路径
                        call?.onCallback(source, null)
                    }

                })
                .launch()
        }
    }

    /**
     * Sends PictureSelector's permission requests through PermissionUtils.
     */
    class MyOnPermissionsInterceptListener : OnPermissionsInterceptListener {
        override fun requestPermission(
            fragment: Fragment?,
            permissionArray: Array<out String>?,
            call: OnRequestPermissionListener?
        ) {
            // A null array is reported as granted without prompting.
            if (permissionArray == null) {
                call?.onCall(permissionArray, true)
                return
            }
            // With no host Activity, the request is reported as denied.
            val ctx = fragment?.activity
            if (ctx == null) {
                call?.onCall(permissionArray, false)
                return
            }
            PermissionUtils.requestPermission(ctx, true, { granted ->
                call?.onCall(permissionArray, granted ?: false)
            }, *permissionArray)
        }

        /**
         * Checks against the application Context. A null array gives false. An empty array gives
         * true, since all over no items is true.
         */
        override fun hasPermissions(fragment: Fragment?, permissionArray: Array<out String>?): Boolean {
            return if (permissionArray == null) {
                false
            } else {
                permissionArray.all {
                    PermissionUtils.isPermissionGranted(Utils.getApp(), it)
                }
            }
        }
    }

    /**
     * Turns every outcome into a non-null list: a null result and a user cancel both give callback
     * an empty ArrayList.
     */
    class MyOnResultCallbackListener(
        val callback: (ArrayList<LocalMedia>) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            val files = result ?: ArrayList()
            callback(files)
        }

        override fun onCancel() {
            callback(ArrayList())
        }
    }

    /**
     * Resolves a selected Uri string to a file path. It tries MyUriUtils.uriToFile first. If that
     * throws, or returns null (the !! then throws a NullPointerException, which the catch also
     * handles), the file is copied into the app sandbox and that path is reported instead.
     */
    class UriToFileEngine : UriToFileTransformEngine {
        override fun onUriToFileAsyncTransform(
            context: Context?,
            srcPath: String?,
            mineType: String?,
            call: OnKeyValueResultCallbackListener?
        ) {
            call?.onCallback(srcPath, try {
                MyUriUtils.uriToFile(Uri.parse(srcPath))!!.absolutePath
            } catch (e: Exception) {
                SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
            })
        }

    }
}
