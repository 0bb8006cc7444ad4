/*
 * Wraps LoadingPopupView in XPopup for two uses. The first is a loading popup that is returned
 * unshown, so the caller can show and dismiss it. The second is an error notice that is shown at
 * once and closes itself after DISMISS_DELAY. Both keep their view after dismissal.
 */
package com.selbelia.cloudshield.utils

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.selbelia.cloudshield.view.pop.LoadingPopupView
import com.selbelia.resource.R

object LoadingUtil {
    /**
     * These type codes tell LoadingPopupView whether to render the error or the loading style.
     */
    const val TYPE_ERROR = 9001
    const val TYPE_LOADING = 9002
    const val SHOW_DURATION = 3500L
    const val DISMISS_DELAY = 2000L
    /**
     * 展示加载条
     */
    fun createLoadingView(
        activity: Activity,
        msg: String? = activity.getString(R.string.s_loading)
    ): BasePopupView {
        // The popup is returned without show(), so the caller owns showing and dismissing it. The
        // null fallback covers a caller that explicitly passes null as msg.
        return XPopup.Builder(activity)
            .isViewMode(true)
            .isDestroyOnDismiss(false)
            .asCustom(
                LoadingPopupView(
                    activity,
                    TYPE_LOADING,
                    msg ?: activity.getString(R.string.s_loading)
                )
            )
    }

    /**
     * 友情提示
     */
    fun showConnectNetFailed(
        activity: Activity,
        msg: String? = activity.getString(R.string.connect_net_failed)
    ) {
        // Unlike the loading popup, view mode is off here. The popup is shown immediately and
        // dismissed after 2000 ms.
        XPopup.Builder(activity).isViewMode(false).isDestroyOnDismiss(false)
            .asCustom(
                LoadingPopupView(
                    activity,
                    TYPE_ERROR,
                    msg ?: activity.getString(R.string.connect_net_failed)
                )
            )
            .show().delayDismiss(DISMISS_DELAY)
    }
}
