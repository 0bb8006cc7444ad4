/*
 * Blurs a bitmap for Glide: it shrinks the image by sampling, runs three horizontal-plus-vertical
 * box passes over its pixel array, and returns a pool bitmap at the shrunk size. The cache key,
 * equals and hashCode depend on radius and sampling alone.
 */
package com.selbelia.base.glide.transform

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 高斯模糊的近似：先按 sampling 缩小，再做三遍半径为 radius 的水平、垂直盒式模糊。
 * 用于群组详情的背景和 GlideHelper.loadBlur。
 */
class BlurTransform @JvmOverloads constructor(
    context: Context,
    private val radius: Int = 25,
    private val sampling: Int = 1,
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val step = sampling.coerceAtLeast(1)
        // Each side is divided and kept at least 1. A 100×60 bitmap with sampling 4 becomes 25×15,
        // and a 3-pixel-wide one stays 1 wide instead of 0.
        val width = (toTransform.width / step).coerceAtLeast(1)
        val height = (toTransform.height / step).coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(toTransform, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        val r = radius.coerceIn(1, 25)
        repeat(3) {
            boxBlur(pixels, width, height, r, horizontal = true)
            boxBlur(pixels, width, height, r, horizontal = false)
        }
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }

    /** 每个像素取同一行（或列）上前后 r 个像素的各通道平均 */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            val index = { i: Int -> if (horizontal) l * width + i else i * width + l }
            // The line is copied first, so every average reads the values from before this pass
            // and not the ones already written in it.
            for (i in 0 until length) line[i] = pixels[index(i)]
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                // The window is clipped at the ends. With r=2 and length 10, i=0 averages indexes
                // 0..2 (n=3), and i=5 averages 3..7 (n=5).
                for (j in (i - r).coerceAtLeast(0)..(i + r).coerceAtMost(length - 1)) {
                    val c = line[j]
                    // ushr keeps alpha in 0..255, where shr would sign-extend opaque pixels into a
                    // negative sum.
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                }
                pixels[index(i)] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("BlurTransform($radius,$sampling)".toByteArray())
    }

    override fun equals(other: Any?) = other is BlurTransform && other.radius == radius && other.sampling == sampling

    override fun hashCode() = 31 * radius + sampling
}
