/*
 * Applies an output width, height and bitrate to a video processor's settings.
 */
package com.selbelia.hrplus.circle.vm

import com.hw.videoprocessor.VideoProcessor
import kotlin.jvm.internal.Ref

private class CompressVideoConfig(
    private val resultWidth: Ref.IntRef,
    private val resultHeight: Ref.IntRef,
    private val bitrate: Int,
) : (VideoProcessor.Processor) -> Unit {
    /**
     * Width and height are read from the refs when invoked, so values set after construction are
     * used.
     */
    override fun invoke(compressVideo: VideoProcessor.Processor) {
        compressVideo.outWidth(resultWidth.element)
        compressVideo.outHeight(resultHeight.element)
        compressVideo.bitrate(bitrate)
    }
}
