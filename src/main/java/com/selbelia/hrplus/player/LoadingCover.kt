/*
 * Shows a buffering overlay that follows the player. When bound, it matches the player's buffering
 * flag unless the state is one of the excluded codes. After that, the listed player events hide or
 * show it, and any error hides it.
 */
package com.selbelia.hrplus.player

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.kk.taurus.playerbase.receiver.BaseCover
import com.kk.taurus.playerbase.receiver.PlayerStateGetter
import com.selbelia.hrplus.common.databinding.CommonViewVideoLoadingBinding
import com.selbelia.hrplus.utils.ext.onThrottledClick

/**
 * 缓冲视图遮罩
 */
class LoadingCover(context: Context?) : BaseCover(context) {

    override fun onReceiverBind() {
        super.onReceiverBind()
        val stateGetter = getPlayerStateGetter()
        // With no state getter, or an excluded state, the cover keeps its current visibility.
        if (stateGetter != null && isLoadingState(stateGetter)) {
            setLoadingVisible(stateGetter.isBuffering())
        }
    }

    override fun onCreateCoverView(context: Context?): View {
        val binding = CommonViewVideoLoadingBinding.inflate(LayoutInflater.from(context))
        binding.root.onThrottledClick {

        }
        return binding.root
    }

    private fun isLoadingState(stateGetter: PlayerStateGetter): Boolean {
        val state = stateGetter.getState()
        // False for the five listed state codes, true for every other code.
        return !(state == -2 ||
            state == -1 ||
            state == 0 ||
            state == 1 ||
            state == 5
            )
    }

    private fun setLoadingVisible(show: Boolean) {
        // The cover goes GONE whenever hiding is requested. Every other call makes it VISIBLE.
        setCoverVisibility(if (show) View.VISIBLE else View.GONE)
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        // Codes not listed here leave the visibility unchanged.
        when(eventCode) {
            -99052,
            -99015,
            -99014,
            -99011,
            -99007 -> setLoadingVisible(false)
            -99050,
            -99013,
            -99010,
            -99001 -> setLoadingVisible(true)
        }
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        // Hidden for every error code, whatever it is.
        setLoadingVisible(false)
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun getCoverLevel(): Int {
        return levelLow(2)
    }

}
