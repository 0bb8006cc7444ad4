/*
 * Shows a CameraX preview inside a layout and exposes suspend calls that take a photo, either
 * saved to a file or returned as a bitmap, plus lens flipping and torch control. Calling init adds
 * the preview child and fetches the camera provider asynchronously; on the main thread,
 * bindUseCase then builds the preview, analysis and capture use cases and binds them to the host
 * activity's lifecycle. Picture requests made before binding finishes suspend in ensureCapture.
 * They resume through one-shot callbacks once the capture use case exists, or fail with the stored
 * bind error.
 */
package com.selbelia.hrplus.common.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.RequiresPermission
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.internal.utils.ImageUtil
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ImageUtils
import com.selbelia.hrplus.utils.ext.findActivity
import com.selbelia.hrplus.utils.ext.matchParent
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val FACING_BACK = 1
        const val FACING_FRONT = CameraSelector.LENS_FACING_FRONT
        const val HIGH_QUALITY = ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY
        const val LOW_QUALITY = ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
    }

    /**
     * Created lazily and attached by init only when it has no parent, so repeated init calls do
     * not add it twice.
     */
    private val previewView by lazy { PreviewView(context) }

    /**
     * Set only while a picture request waits in ensureCapture; each of these two callbacks clears
     * both, so the waiting coroutine is resumed at most once.
     */
    private var onSetCapture: (() -> Unit)? = null
    private var onBindError: ((Exception) -> Unit)? = null
    /**
     * Last failure from init's provider listener, so requests made after a failed bind throw at
     * once instead of waiting.
     */
    private var bindError: Exception? = null

    private lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var camera: Camera
    private lateinit var imageCapture: ImageCapture

    private var mConfig: Config = Config()

    init {
        setBackgroundColor(Color.BLACK)
    }

    @SuppressLint("WrongConstant")
    private fun bindUseCase() {
        // Dropping earlier bindings first lets this method run again after a lens flip without
        // leaving the old use cases bound.
        cameraProvider.unbindAll()

        val preview = Preview.Builder().run {
            setTargetRotation(previewView.display.rotation)
            build()
        }

        val cameraSelector = CameraSelector.Builder().run {
            requireLensFacing(mConfig.facing)
            build()
        }

        val imageAnalysis = ImageAnalysis.Builder().run {
            setTargetRotation(previewView.display.rotation)
            build()
        }

        preview.setSurfaceProvider(previewView.surfaceProvider)

        imageCapture = ImageCapture.Builder().run {
            setTargetRotation(previewView.display.rotation)
            setCaptureMode(mConfig.quality)
            build()
        }
        // imageCapture is assigned just before this call, so a request resumed here finds it
        // initialized.
        onSetCapture?.invoke()

        // Binding happens only when the found activity is a LifecycleOwner; otherwise camera stays
        // uninitialized and tryTorch returns false.
        val cameraLifecycleOwner = findActivity(context) as? LifecycleOwner

        cameraLifecycleOwner?.also {
            camera = cameraProvider.bindToLifecycle(
                it,
                cameraSelector,
                imageCapture, imageAnalysis, preview
            )
        }
    }

    /**
     * Returns at once if a capture use case exists and rethrows a stored bind failure; otherwise
     * it suspends until bindUseCase or the init listener invokes one of the callbacks.
     */
    private suspend fun ensureCapture() {
        if (this::imageCapture.isInitialized) {
            return
        }
        bindError?.let { throw it }

        return suspendCancellableCoroutine { cont ->
            onSetCapture = {
                onSetCapture = null
                onBindError = null
                cont.resume(Unit)
            }
            onBindError = { e ->
                onSetCapture = null
                onBindError = null
                cont.resumeWithException(e)
            }
        }
    }

    private fun isInit(): Boolean {
        return this::cameraProvider.isInitialized
    }

    @RequiresPermission(Manifest.permission_group.CAMERA)
    fun init(config: Config = mConfig) {
        mConfig = config
        if (previewView.parent == null) {
            addView(previewView, LayoutParams(matchParent, matchParent))
        }
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // Cleared so that calling init again after a failure gives later requests a fresh chance.
        bindError = null
        // The main executor runs this on the main thread, where bindToLifecycle is called. Any
        // exception, including a failed bind, is passed to a waiting picture request.
        cameraProviderFuture.addListener({
            try {
                cameraProvider = cameraProviderFuture.get()
                bindUseCase()
            } catch (e: Exception) {
                // Failures are reported to picture requests
                bindError = e
                onBindError?.invoke(e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Resumes once CameraX has written the image to the given file; a capture failure is rethrown
     * from the suspension.
     */
    suspend fun takePicture(file: File) {
        ensureCapture()
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file).build()
        suspendCancellableCoroutine<Unit> { cont ->
            imageCapture.takePicture(
                outputFileOptions,
                ContextCompat.getMainExecutor(context),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        cont.resume(Unit)
                    }

                    override fun onError(exception: ImageCaptureException) {
                        cont.resumeWithException(exception)
                    }
                },
            )
        }
    }

    fun tryFlipCamera(): Boolean {
        if (!isInit()) {
            return false
        }
        // Swaps the lens value in place: 1 becomes 0, and 0 becomes 1 on the next flip. The change
        // is kept in mConfig, so a later init with the default argument keeps the flipped lens.
        mConfig.facing = 1 - mConfig.facing
        bindUseCase()
        return true
    }

    /**
     * Returns false before a camera is bound or when it has no flash unit. Otherwise it returns
     * true as soon as the torch request is issued, without waiting for its result.
     */
    fun tryTorch(enable: Boolean): Boolean {
        if (!this::camera.isInitialized) {
            return false
        }
        return if (camera.cameraInfo.hasFlashUnit()) {
            camera.cameraControl.enableTorch(enable)
            true
        } else {
            false
        }
    }

    /**
     * Callbacks run on the main executor, so the bitmap conversion below also runs on the main
     * thread.
     */
    suspend fun takePicture(): Bitmap {
        ensureCapture()
        return suspendCancellableCoroutine { cont ->
            imageCapture.takePicture(
                ContextCompat.getMainExecutor(context),
                object : ImageCapture.OnImageCapturedCallback() {
                    @SuppressLint("RestrictedApi")
                    override fun onCaptureSuccess(image: ImageProxy) {
                        // 转换图像并修正旋转角度
                        val buff = ImageUtil.d(image)
                        val bytes = ImageUtils.r(buff)
                        val bitmap = ImageUtils.t0(bytes, image.imageInfo.rotationDegrees, 0f, 0f, true)
                        cont.resume(bitmap)
                        // The frame is closed only after the conversion, which reads from it, and
                        // after the coroutine is resumed.
                        image.close()
                    }

                    override fun onError(exception: ImageCaptureException) {
                        cont.resumeWithException(exception)
                    }
                }
            )
        }
    }

    /**
     * Mutable and shared by reference through mConfig. quality is passed to setCaptureMode, and
     * facing is passed to requireLensFacing on each bind.
     */
    class Config(
        var facing: Int = CameraSelector.LENS_FACING_BACK,
        var quality: Int = LOW_QUALITY,
    )
}
