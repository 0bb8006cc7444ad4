package com.selbelia.hrplus.map.util

import com.blankj.utilcode.util.ActivityUtils
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.core.UriRequest
import com.selbelia.hrplus.common.base.BaseDialog
import com.selbelia.hrplus.permission.PermissionUtils
import com.selbelia.hrplus.utils.ext.dialogHeight
import com.selbelia.hrplus.utils.ext.dialogWidth
import com.selbelia.hrplus.utils.ext.onThrottledClick

class GPSUriInterceptor : UriInterceptor {

    override fun intercept(request: UriRequest, callback: UriCallback) {
        // No callback is invoked on this path, so the route does not proceed while location
        // services are off.
        if (!PermissionUtils.isLocationEnabled()) {
            // Location is off: ask the user to turn it on instead of continuing the route
            val attr = BaseDialog.Attr(dialogWidth(), dialogHeight(), cancelable = true)
            val bot = GpsDialog(ActivityUtils.getTopActivity(), attr, null)
            // If binding is null the buttons get no handlers, but the dialog still shows and
            // can be cancelled.
            bot.binding?.apply {
                ivClose.onThrottledClick {
                    bot.dismiss()
                }
                tvBtn.onThrottledClick {
                    PermissionUtils.openLocationSettings()
                    bot.dismiss()
                }
            }
            bot.show()
            return
        }
        // Location is on, so the request passes on.
        callback.onNext()
    }
}
