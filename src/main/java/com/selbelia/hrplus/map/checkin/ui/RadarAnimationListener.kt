/*
 * Keeps the radar image spinning by restarting the same rotation after each pass until the
 * fragment reports that signing is ready, then hides it.
 */
package com.selbelia.hrplus.map.checkin.ui

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.selbelia.hrplus.utils.ext.setGone

class RadarAnimationListener(
    private val fragment: CheckInFragment,
    private val rotateAnimation: RotateAnimation
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }

    /**
     * Every binding call is skipped when the fragment has no binding, so a finished pass after
     * teardown starts nothing.
     */
    override fun onAnimationEnd(animation: Animation?) {
        fragment.getBinding()?.ivRadar?.clearAnimation()
        if (!fragment.isSignReady) {
            fragment.getBinding()?.ivRadar?.startAnimation(rotateAnimation)
        } else {
            fragment.getBinding()?.ivRadar?.setGone()
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
