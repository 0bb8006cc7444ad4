package com.selbelia.hrplus.player

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import com.kk.taurus.playerbase.player.OnTimerUpdateListener
import com.kk.taurus.playerbase.receiver.BaseCover
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.common.databinding.CommonViewVideoControllerBinding
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.rSetGone
import com.selbelia.hrplus.utils.ext.rSetVisible

/**
 * 自定义控制器
 */
class ControllerCover(context: Context?) : BaseCover(context), SeekBar.OnSeekBarChangeListener,
    OnTimerUpdateListener {
    /**
     * Assigned in onCreateCoverView; onCoverAttachedToWindow and onTimerUpdate read it, so it must run first.
     */
    private lateinit var binding: CommonViewVideoControllerBinding

    override fun onCreateCoverView(context: Context?): View {
        binding = CommonViewVideoControllerBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    //检验播放器可播放状态
    private fun isPlayableState(): Boolean {
        val stateGetter = getPlayerStateGetter()
        val state = stateGetter?.state
        // Returns false for state -2, -1, 0, 1 or 5. It returns true for any other value, and when
        // getPlayerStateGetter() or its state is null.
        return if (state != null && state == -2) {
            false
        } else if (state != null && state == -1) {
            false
        } else if (state != null && state == 0) {
            false
        } else if (state != null && state == 1) {
            false
        } else state == null || state != 5
    }


    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {

    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {

    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {

    }

    override fun getCoverLevel() = levelLow(1)

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Progress uses the same unit as curr, because max is set to duration in onTimerUpdate. A null seekBar
        // sends null.
        requestSeek(bundleOf("int_data" to seekBar?.progress))
    }

    override fun onTimerUpdate(curr: Int, duration: Int, bufferPercentage: Int) {
        // max is set before progress because SeekBar clamps progress to the current max. With an
        // old max of 100, curr 5000 would show as 100.
        binding.sb.max = duration
        binding.sb.progress = curr
    }

    override fun onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow()
        // A 4dp square with a 4dp corner radius draws as a small round dot.
        binding.sb.thumb = DrawableCreator.Builder()
            .setCornersRadius(4.dpToPxFloat())
            .setSizeWidth(4.dpToPxFloat())
            .setSizeHeight(4.dpToPxFloat())
            .setSolidColor(Color.WHITE)
            .build()
        binding.sb.setOnSeekBarChangeListener(this)
        // Taps are ignored in the states where isPlayableState returns false.
        binding.root.onThrottledClick {
            if (isPlayableState()) {
                // ivPlay visibility records which call ran last: visible means requestResume runs next, gone
                // means requestPause runs next.
                if (binding.ivPlay.visibility == View.VISIBLE) {
                    requestResume(null)
                    binding.ivPlay.rSetGone()
                } else {
                    requestPause(null)
                    binding.ivPlay.rSetVisible()
                }
            }
        }
    }
}
