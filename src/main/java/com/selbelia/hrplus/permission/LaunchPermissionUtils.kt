package com.selbelia.hrplus.permission

import com.blankj.utilcode.util.AppUtils

/**
 * 跳转到本应用的系统设置页，让用户手动开启权限
 */
object LaunchPermissionUtils {
    fun launchSettings() {
        AppUtils.launchAppDetailsSettings()
    }
}
