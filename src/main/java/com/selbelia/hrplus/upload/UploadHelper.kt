/*
 * Uploads local files through a lazily built Retrofit client. buildMultipart wraps file paths in a
 * progress-reporting multipart body, which uploadFile and uploadBatch send through UploadApi.
 * uploadAll runs one uploadFile per path in parallel, shows an optional loading dialog and passes
 * the results to a callback in input order. compressVideo re-encodes a video into the upload
 * directory.
 */
package com.selbelia.hrplus.upload

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.hw.videoprocessor.VideoProcessor
import com.selbelia.hrplus.common.helper.SanyPaths
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.net.GsonConverterFactory
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.tryLaunch
import com.selbelia.resource.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

object UploadHelper {

    /**
     * The client is built on first use from the Gson and OkHttpClient registered in Koin, so Koin
     * must already be started.
     */
    val mApi by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(NetUtils.fileUrl)
            .addConverterFactory(GsonConverterFactory.create(GlobalContext.get().get<Gson>()))
            .client(GlobalContext.get().get<OkHttpClient>())
            .build()
        retrofit.create(UploadApi::class.java)
    }


    /**
     * 构建 multipart请求数据
     * @param filePaths 文件路径
     * @param name the name of the part.
     */
    fun buildMultipart(
        filePaths: List<Pair<String, String?>>,
        name: String = "file",
        listener: ((Long, Long) -> Unit)? = null
    ): RequestBody {
        val multipart = MultipartBody.Builder()
        // Files that do not exist are dropped silently. If none remain, OkHttp's build() throws,
        // because a multipart body needs at least one part.
        filePaths.map { File(it.first) to it.second }
            .filter { it.first.exists() }
            .forEach {
                val file = it.first
                // All parts share the same form name. The filename is the given name or else the
                // file's own name, so ("/x/a.jpg", null) becomes a.jpg.
                multipart.addFormDataPart(
                    name,
                    it.second ?: file.name,
                    RequestBody.create("*/*".toMediaType(), file)
                )
            }
        // A null listener gives a null progress listener. Otherwise the lambda receives the bytes
        // written and the total length.
        return ProgressMultipartBody(
            multipart.build(),
            listener?.let {
                ProgressMultipartBody.ProgressListener {
                    bytesWritten, contentLength ->
                    it.invoke(bytesWritten, contentLength)
                }
            }
        )
    }

    suspend fun compressVideo(video: String?, builder: (VideoProcessor.Processor.() -> Unit)? = null): String? {
        // Null, empty or missing inputs are returned unchanged instead of failing.
        if (video.isNullOrEmpty()) return video
        val file = File(video)
        if (!file.exists()) {
            return video
        }
        // For /sdcard/a.mp4 the output is <uploadPath>/video/a.mp4. The file is created first so
        // that its directories exist.
        val dest = "${SanyPaths.uploadPath}${File.separator}video${File.separator}${file.name}"
        FileUtils.createOrExistsFile(dest)
        // Encoding runs on the IO dispatcher. The optional builder configures the processor after
        // the input and output are set.
        withContext(Dispatchers.IO) {
            var processor = VideoProcessor.processor(Utils.getApp()).input(video).output(dest).apply {
                builder?.invoke(this)
            }
            processor.process()
        }
        return dest

    }



    suspend fun uploadFile(
        filePath: String,
        fileName: String? = null,
        tenantCode: String = "galaxy-moon",
    ) = uploadBody(buildMultipart(listOf(filePath to fileName)), tenantCode)

    suspend fun uploadBatch(
        filePath: List<String>,
        tenantCode: String = "galaxy-moon",
        listener: ((Long, Long) -> Unit)? = null
    ): List<String>? {
        return mApi.uploadFiles(
            buildMultipart(
                filePath.map { it to null },
                "files",
                listener
            ), tenantCode
        )
    }

    suspend fun uploadBody(body: RequestBody, tenantCode: String = "galaxy-moon"): String {
        return mApi.upload(body, tenantCode)
    }

    fun uploadAll(
        paths: List<String>,
        ctx: Activity? = null,
        loading: Boolean = true,
        callback: (List<String>) -> Unit
    ) {
        val activity = ctx ?: ActivityUtils.getTopActivity()
        // The activity is passed as the scope only if it implements CoroutineScope. Otherwise null
        // is passed.
        tryLaunch(Dispatchers.Main, activity as? CoroutineScope) {
            if (paths.isEmpty()) {
                // An empty path list gives an empty result at once, without a dialog.
                return@tryLaunch callback(mutableListOf()) //不传上传内容
            }
            val dialog = if (loading) {
                LoadingDialog(
                    activity
                ).apply {
                    setText(resToString(R.string.uploading))
                    show()
                }
            } else null

            // Each upload runs in its own async. A failure becomes an empty string, so one failed
            // upload does not cancel the others.
            val deferred = paths.map { path ->
                async {
                    try {
                        uploadFile(path)
                    } catch (e: Exception) {
                        ""
                    }
                }
            }
            // Awaiting in list order keeps the results aligned with the paths. For example, [a, b]
            // gives [urlA, ""] if b fails.
            val result = deferred.map { it.await() }
            dialog?.dismiss()
            callback(result)
        }
    }


}
