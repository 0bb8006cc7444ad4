/*
 * Turns CameraX frames into rotated, mirrored Bitmaps. JPEG frames are decoded directly.
 * YUV_420_888 frames are first packed into an NV21 array, then encoded to JPEG through YuvImage
 * and decoded. The packing uses one bulk copy when the V and U planes share an interleaved buffer,
 * and strided per-plane copies otherwise. Each successful path ends in transformBitmap.
 */
package com.selbelia.hrplus.user.mine.utils

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import android.media.Image.Plane
import android.os.Build
import android.os.Build.VERSION_CODES
import androidx.annotation.RequiresApi
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import com.selbelia.hrplus.domain.service.SLog
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

object Image2BitmapUtils {

    /**
     * Detects when the V plane, shifted one byte forward, holds the same bytes as the U plane,
     * meaning both read one VUVU buffer; position and limit are restored so later copies start
     * from where they were.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun isInterleavedChroma(planes: Array<Plane>, width: Int, height: Int): Boolean {
        var uPlaneBuffer = planes[1].buffer
        var vPlaneBuffer = planes[2].buffer

        val vPlanePos = vPlaneBuffer.position()
        val uPlaneLim = uPlaneBuffer.limit()

        // Move our buffer position and limit to compare the content starting at v+1 and u.
        vPlaneBuffer.position(vPlanePos + 1)
        uPlaneBuffer.limit(uPlaneLim - 1)

        // For 640x480 the shifted V buffer must have 640*480*2/4 - 2 = 153598 bytes left; any
        // other size skips the content comparison and counts as not interleaved.
        val matched =
            if (vPlaneBuffer.remaining() == (width * height * 2 / 4 - 2)) {
                // Check that the shifted V plane and the U plane hold the same bytes.
                vPlaneBuffer.compareTo(uPlaneBuffer) == 0
            } else {
                false
            }
        // We're done comparing, so reset our buffer position and limit to the original values.
        vPlaneBuffer.position(vPlanePos)
        uPlaneBuffer.limit(uPlaneLim)
        return matched
    }

    private fun decodeJpegImage(image: Image, rotate: Float): Bitmap {
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.capacity())
        buffer.get(bytes)
        val bitmapImage: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)
        return transformBitmap(bitmapImage, rotate, true, false)
    }
    /**
     * Converts YUV_420_888 image type to Bitmap.
     *
     * @param imageProxy the input image
     * @return decoded bitmap
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @ExperimentalGetImage
    fun toBitmap(imageProxy: ImageProxy): Bitmap? {
        // Returns null when the proxy has no Image; a JPEG frame returns from inside the if
        // expression, so only YUV frames reach yuvToBitmap.
        imageProxy.image?.let { image ->
            val nv21Buffer =
                if (image.format == ImageFormat.JPEG) {
                    return decodeJpegImage(image, imageProxy.imageInfo.rotationDegrees.toFloat())
                } else {
                    toNv21Buffer(image.planes, imageProxy.width, imageProxy.height)
                }
            return yuvToBitmap(
                nv21Buffer,
                imageProxy.width,
                imageProxy.height,
                imageProxy.imageInfo.rotationDegrees.toFloat(),
            )
        }
        return null
    }

    fun yuvToBitmap(
        data: ByteBuffer,
        imageWidth: Int,
        imageHeight: Int,
        rotationDegree: Float,
    ): Bitmap? {
        data.rewind()
        val imageInBuffer = data.limit()
        val bytes = ByteArray(imageInBuffer)
        data.get(bytes, 0, imageInBuffer)
        try {
            val image = YuvImage(bytes, ImageFormat.NV21, imageWidth, imageHeight, null)
            val stream = ByteArrayOutputStream()
            // JPEG at quality 80 is the bridge here, since BitmapFactory cannot decode raw NV21
            // bytes but can decode the encoded stream.
            image.compressToJpeg(Rect(0, 0, imageWidth, imageHeight), 80, stream)
            val bmp = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size())
            stream.close()
            return transformBitmap(bmp, rotationDegree, true, false)
        } catch (e: Exception) {
            SLog.e("VisionProcessorBase", "Error: " + e.message)
        }
        return null
    }

    /**
     * Rotates first and then scales, so the flip happens in the rotated orientation; isFront flips
     * horizontally, isLand vertically, and both callers here pass true and false.
     */
    private fun transformBitmap(bmp: Bitmap, rotateDegrees: Float, isFront: Boolean, isLand: Boolean): Bitmap {
        // 旋转和镜像设置
        val matrix = Matrix()
        matrix.postRotate(rotateDegrees)

        // 仅当处于前置摄像头时，镜像图像
        val scaleX = if (isFront) -1f else 1f
        val scaleY = if (isLand) -1f else 1f

        matrix.postScale(scaleX, scaleY)

        // 创建新的图像
        val bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)

        // The input is recycled whenever a new bitmap was made, so callers must use only the
        // returned bitmap afterwards.
        if (bitmap != bmp) {
            bmp.recycle()
        }

        return bitmap
    }

    /**
     * Reads with the plane's own pixel and row strides, which skips row padding, and writes every
     * pixelStride-th byte of out starting at offset.
     */
    @TargetApi(VERSION_CODES.KITKAT)
    private fun copyPlane(plane: Plane, width: Int, height: Int, out: ByteArray, offset: Int, pixelStride: Int) {
        val buffer = plane.buffer
        buffer.rewind()

        // Compute the size of the current plane.
        // We assume that it has the aspect ratio as the original image.
        val numRow = (buffer.limit() + plane.rowStride - 1) / plane.rowStride
        if (numRow == 0) {
            return
        }
        val scaleFactor = height / numRow
        val numCol = width / scaleFactor

        // Extract the data in the output buffer.
        var outputPos = offset
        var rowStart = 0
        for (row in 0 until numRow) {
            var inputPos = rowStart
            for (col in 0 until numCol) {
                out[outputPos] = buffer[inputPos]
                outputPos += pixelStride
                inputPos += plane.pixelStride
            }
            rowStart += plane.rowStride
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun toNv21Buffer(yuv420888planes: Array<Plane>, width: Int, height: Int): ByteBuffer {
        // Y plane plus half as many interleaved chroma bytes: 640x480 gives 307200 + 153600 =
        // 460800.
        val imageSize = width * height
        val numPixels = imageSize / 4 * 2 + imageSize
        if (isInterleavedChroma(yuv420888planes, width, height)) {
            val nv21Buffer = ByteArray(numPixels)
            // 1. copy the width * height Y plane
            yuv420888planes[0].buffer[nv21Buffer, 0, imageSize]
            // 2. copy the first chroma value
            yuv420888planes[2].buffer[nv21Buffer, imageSize, 1]
            // 3. copy the rest chroma values.
            yuv420888planes[1].buffer[nv21Buffer, imageSize + 1, 2 * imageSize / 4 - 1]
            return ByteBuffer.wrap(nv21Buffer)
        } else {
            val nv21Buffer = ByteArray(numPixels)
            copyPlane(yuv420888planes[0], width, height, nv21Buffer, 0, 1)
            // NV21 stores V first, so V fills even offsets from imageSize and U the odd ones one
            // byte later, both with output stride 2.
            copyPlane(yuv420888planes[1], width, height, nv21Buffer, imageSize + 1, 2)
            copyPlane(yuv420888planes[2], width, height, nv21Buffer, imageSize, 2)
            return ByteBuffer.wrap(nv21Buffer)
        }
    }
}
