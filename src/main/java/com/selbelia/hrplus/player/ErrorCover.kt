/*
 * Shows a high-level overlay that pauses the video and offers one button, either after a player
 * error or when playback starts off Wi-Fi. Player, error and producer events set errorState and
 * then call updateErrorView, which picks the text and pauses. The button reads errorState to
 * choose between retry and resume, sending the last timer position with either request. Hiding the
 * overlay always resets errorState to STATE_NORMAL.
 */
package com.selbelia.hrplus.player

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.kk.taurus.playerbase.event.BundlePool
import com.kk.taurus.playerbase.player.OnTimerUpdateListener
import com.kk.taurus.playerbase.receiver.BaseCover
import com.selbelia.hrplus.common.databinding.CommonViewVideoErrorBinding
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R

/**
 * 错误视图遮罩
 */
class ErrorCover(context: Context?) : BaseCover(context), OnTimerUpdateListener {

    companion object {
        // 正常
        const val STATE_NORMAL = 0
        // 错误状态
        const val STATE_ERROR = 1
        // 移动网络
        const val STATE_NOT_WIFI = 2
        // 是否不再提示
        private var dismissed = false

        fun isSuppressed() = dismissed
        fun setSuppressed(value: Boolean) { dismissed = value }
    }

    private lateinit var binding: CommonViewVideoErrorBinding
    private var currentPosition = 0
    /**
     * Holds one of the STATE_ constants and starts at STATE_NORMAL (0).
     */
    private var errorState = 0

    override fun onCreateCoverView(context: Context?): View {
        binding = CommonViewVideoErrorBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    private fun updateErrorView() {
        // Both visible states request a pause, so the video stops behind the overlay until the
        // button is tapped.
        when (errorState) {
            STATE_ERROR -> {
                binding.tvText.text = resToString(R.string.err_tip)
                binding.tvBtn.text = resToString(R.string.retry)
                setErrorVisible(true)
                requestPause(null)
            }
            STATE_NOT_WIFI -> {
                binding.tvText.text = resToString(R.string.not_wifi)
                binding.tvBtn.text = resToString(R.string.continue_play)
                setErrorVisible(true)
                requestPause(null)
            }
            else -> {
                setErrorVisible(false)
            }
        }
    }

    /**
     * 设置显示或隐藏错误视图
     */
    private fun setErrorVisible(show: Boolean) {
        setCoverVisibility(if (show) View.VISIBLE else View.GONE)
        // The state is cleared on every hide, so a later button tap does nothing until an event
        // sets a new state.
        if (!show) {
            errorState = STATE_NORMAL
        }
    }

    @SuppressLint("MissingPermission")
    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -99015 -> {
                // Pauses again on this event while the non-Wi-Fi prompt is up.
                if (errorState == STATE_NOT_WIFI) {
                    requestPause(null)
                }
            }
            -99001 -> {
                currentPosition = 0
                // Off Wi-Fi and not suppressed, the prompt is raised. Otherwise errorState keeps
                // its value: STATE_NORMAL hides the overlay, while an earlier STATE_ERROR stays
                // shown.
                if (NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_WIFI && !dismissed) {
                    errorState = STATE_NOT_WIFI
                }
                updateErrorView()
            }
        }
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        errorState = STATE_ERROR
        updateErrorView()
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun getCoverLevel(): Int {
        // High level, so it is drawn above LoadingCover's low level.
        return levelHigh(0)
    }

    override fun onTimerUpdate(curr: Int, duration: Int, bufferPercentage: Int) {
        currentPosition = curr
    }

    override fun onProducerData(key: String?, data: Any?) {
        super.onProducerData(key, data)
        if ("network_state" == key) {
            val networkState = data as Int
            // The value 1 while the prompt is up acts like a button tap, which resumes playback
            // and suppresses later prompts. Any other value raises the prompt only if nothing is
            // shown and it has not been suppressed.
            if (networkState == 1 && errorState == STATE_NOT_WIFI) {
                binding.tvBtn.performClick()
            } else if (networkState != 1 && errorState == STATE_NORMAL && !dismissed) {
                errorState = STATE_NOT_WIFI
                updateErrorView()
            }
        }
    }

    override fun onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow()
        // 按钮点击：错误时重试，移动网络时继续播放
        binding.tvBtn.onThrottledClick {
            // currentPosition holds the last curr reported to onTimerUpdate, so retry and continue both resume
            // from there.
            val bundle = BundlePool.obtain()
            bundle.putInt("int_data", currentPosition)
            // In STATE_NORMAL a tap sends nothing.
            when (errorState) {
                STATE_ERROR -> {
                    setErrorVisible(false)
                    requestRetry(bundle)
                }
                STATE_NOT_WIFI -> {
                    setErrorVisible(false)
                    requestResume(bundle)
                    // Set after the resume request, so no later event in any instance shows the
                    // prompt again.
                    setSuppressed(true)
                }
            }
        }
    }

}
