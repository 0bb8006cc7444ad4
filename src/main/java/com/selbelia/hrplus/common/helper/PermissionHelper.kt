/*
 * Wraps PermissionUtils for runtime permission requests. It also shows a dialog whose right button
 * opens the app's settings.
 */
package com.selbelia.hrplus.common.helper

import android.app.Activity
import com.blankj.utilcode.util.PermissionUtils
import com.selbelia.hrplus.common.widget.HintDialog
import com.selbelia.hrplus.permission.LaunchPermissionUtils
import com.selbelia.resource.R

/**
 * 运行时权限申请
 */
object PermissionHelper {

    /**
     * 申请权限，结果通过 callback 回调（全部授予为 onGranted，否则 onDenied）
     */
    fun requestPermission(activity: Activity, callback: PermissionUtils.SimpleCallback, vararg permissions: String) {
        // Permissions that are already granted skip the request, and onGranted is called at once
        // on the caller's thread.
        if (PermissionUtils.isGranted(*permissions)) {
            callback.onGranted()
            return
        }
        PermissionUtils.permission(*permissions).callback(callback).request()
    }

    /**
     * An alias of requestPermission for callers that use the plural name.
     */
    fun requestPermissions(activity: Activity, callback: PermissionUtils.SimpleCallback, vararg permissions: String) =
        requestPermission(activity, callback, *permissions)

    /**
     * 权限被永久拒绝：提示后跳转到应用设置页
     */
    fun handleDeniedForever(activity: Activity, permissions: List<String>) {
        HintDialog(activity).apply {
            setContent(activity.getString(R.string.no_permission_hint))
            onRightClick {
                it.dismiss()
                LaunchPermissionUtils.launchSettings()
            }
            onLeftClick { it.dismiss() }
        }.show()
    }
}
