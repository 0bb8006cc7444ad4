package com.selbelia.hrplus.player

import android.content.pm.ActivityInfo
import android.graphics.Color
import com.blankj.utilcode.util.BarUtils
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.extension.NetworkEventProducer
import com.kk.taurus.playerbase.receiver.ReceiverGroup
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.databinding.CommonFragmentVideoPlayBinding
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.booleanOrDefault

/**
 * Full-screen page that plays the URL from its arguments under loading, controller, complete and
 * error covers. initView wires the covers, event handler, looping and network producer, and
 * initData then sets the source and starts playback. Pausing and resuming follow the fragment
 * lifecycle through resumeOnResume, and playback stops when the view is destroyed.
 */
class VideoPlayFragment : BaseFragment<CommonFragmentVideoPlayBinding>() {

    private val urlLazy = lazy { arguments?.getString("url") }
    /**
     * Falls back to true when there are no arguments or the key is absent.
     */
    private val loopingLazy = lazy { arguments?.getBoolean("looping", true).booleanOrDefault(true) }

    val url: String? by urlLazy
    val looping: Boolean by loopingLazy
    /**
     * Set only when onPause paused a video that was playing, so onResume never starts a video the
     * user paused.
     */
    var resumeOnResume = false

    override fun isFullScreen() = true

    override fun initStatusBar() {
        StatusBarUtil.setStatusBarColor(activity, Color.BLACK)
        activity?.let { BarUtils.setNavBarColor(it, Color.BLACK) }
    }

    override fun initView() {
        super.initView()
        // Lets the screen rotate with the device.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        val group = ReceiverGroup()
        // Each string key names its cover inside the group.
        group.addReceiver("LOADING_COVER", LoadingCover(context))
        group.addReceiver("CONTROLLER_COVER", ControllerCover(context))
        group.addReceiver("COMPLETE_COVER", CompleteCover(context))
        group.addReceiver("ERROR_COVER", ErrorCover(context))
        getBinding()?.vv?.setReceiverGroup(group)
        getBinding()?.vv?.setEventHandler(OnVideoViewEventHandler())
        getBinding()?.vv?.setLooping(looping)
        try {
            // Any exception while adding the producer is ignored, and the video view runs without
            // it.
            getBinding()?.vv?.superContainer?.addEventProducer(NetworkEventProducer(context))
        } catch (ignored: Exception) {
        }
        getBinding()?.tbTitle?.onLeftClick {
            activity?.finish()
        }
    }

    override fun initData() {
        super.initData()
        getBinding()?.vv?.setDataSource(DataSource(url))
        getBinding()?.vv?.start()
    }

    override fun onPause() {
        super.onPause()
        if (getBinding()?.vv?.isPlaying == true) {
            resumeOnResume = true
            getBinding()?.vv?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only if the video is not already playing and this fragment paused it. The flag
        // is cleared first so it fires once.
        if (getBinding()?.vv?.isPlaying == false && resumeOnResume) {
            resumeOnResume = false
            getBinding()?.vv?.resume()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the player when the view is torn down.
        getBinding()?.vv?.stopPlayback()
    }

}
