/*
 * Router interceptor that lets a route go on only when fine location permission is held, and
 * otherwise asks for it on the top activity.
 */
package com.selbelia.hrplus.permission

import com.blankj.utilcode.util.ActivityUtils
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.core.UriRequest

/**
 *description 位置权限 interceptor
 */
class LocationPermissionInterceptor : UriInterceptor {
    override fun intercept(request: UriRequest, callback: UriCallback) {
        val activity = ActivityUtils.getTopActivity()
        if (PermissionUtils.isPermissionGranted(activity, PermissionUtils.locationPermission)) {
            callback.onNext()
        } else {
            // On a denial the callback is never called here, so this interceptor neither continues
            // nor completes the route.
            PermissionUtils.requestPermission(activity, true, callback = {
                if (it == true) {
                    callback.onNext()
                }
            }, PermissionUtils.locationPermission)
        }
    }
}
