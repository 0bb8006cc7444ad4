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
     * Assigned in M; v and q read it, so M must run first.
     */
    private lateinit var binding: CommonViewVideoControllerBinding

    override fun M(context: Context?): View {
        binding = CommonViewVideoControllerBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    //检验播放器可播放状态
    private fun isPlayableState(): Boolean {
        val stateGetter = e()
        val state = stateGetter?.state
        // Returns false for state -2, -1, 0, 1 or 5. It returns true for any other value, and when
        // e() or its state is null.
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


    override fun a(eventCode: Int, bundle: Bundle?) {

    }

    override fun b(eventCode: Int, bundle: Bundle?) {

    }

    override fun c(eventCode: Int, bundle: Bundle?) {

    }

    override fun l() = I(1)

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Progress uses the same unit as curr, because max is set to duration in q. A null seekBar
        // sends null.
        r(bundleOf("int_data" to seekBar?.progress))
    }

    override fun q(curr: Int, duration: Int, bufferPercentage: Int) {
        // max is set before progress because SeekBar clamps progress to the current max. With an
        // old max of 100, curr 5000 would show as 100.
        binding.sb.max = duration
        binding.sb.progress = curr
    }

    override fun v() {
        super.v()
        // A 4dp square with a 4dp corner radius draws as a small round dot.
        binding.sb.thumb = DrawableCreator.Builder()
            .setCornersRadius(4.dpToPxFloat())
            .setSizeWidth(4.dpToPx())
            .setSizeHeight(4.dpToPx())
            .setSolidColor(Color.WHITE)
            .build()
        binding.sb.setOnSeekBarChangeListener(this)
        // Taps are ignored in the states where isPlayableState returns false.
        binding.root.onThrottledClick {
            if (isPlayableState()) {
                // ivPlay visibility records which call ran last: visible means h runs next, gone
                // means w runs next.
                if (binding.ivPlay.visibility == View.VISIBLE) {
                    h(null)
                    binding.ivPlay.rSetGone()
                } else {
                    w(null)
                    binding.ivPlay.rSetVisible()
                }
            }
        }
    }
}
