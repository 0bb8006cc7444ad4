/*
 * Player cover with a tappable view that appears on player event -99016 and hides on -99015 or
 * -99001. binding is set in onCreateCoverView and read once the cover attaches, so creation must
 * run first. Tapping the button requests a replay and then hides the cover.
 */
package com.selbelia.hrplus.player

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.kk.taurus.playerbase.receiver.BaseCover
import com.selbelia.hrplus.common.databinding.CommonViewVideoCompleteBinding
import com.selbelia.hrplus.utils.ext.onThrottledClick

class CompleteCover(context: Context?) : BaseCover(context) {

    private lateinit var binding: CommonViewVideoCompleteBinding

    override fun onCreateCoverView(context: Context?): View {
        binding = CommonViewVideoCompleteBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    private fun setCoverVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden cover takes no layout space.
        setCoverVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        // Any other event code leaves the visibility as it is.
        when (eventCode) {
            -99015,
            -99001 -> {
                setCoverVisible(false)
            }

            -99016 -> {
                setCoverVisible(true)
            }
        }
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun getCoverLevel() = levelLow(20)

    override fun onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow()
        // The click listener is attached on each window attach, and it needs binding to be set
        // already.
        binding.tvBtn.onThrottledClick {
            // requestReplay(null) runs first, then the cover hides itself.
            requestReplay(null)
            setCoverVisible(false)
        }
    }
}
