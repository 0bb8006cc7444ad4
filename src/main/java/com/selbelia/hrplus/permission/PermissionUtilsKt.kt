/*
 * Activity extension that runs block at once when the permission is held, and otherwise requests
 * it and runs block only on a true result, with denial dialogs off by default.
 */
@file:JvmName("PermissionUtilsKt")

package com.selbelia.hrplus.permission

import android.app.Activity

/**
 * description 统一入口
 */
fun Activity.doOnPermission(
    permission: String,
    deniedDialog: Boolean = false,
    block: () -> Unit,
) {
    if (PermissionUtils.isPermissionGranted(this, permission)) {
        block.invoke()
    } else {
        PermissionUtils.requestPermission(this, deniedDialog, callback = {
            if (it == true) {
                block.invoke()
            }
        }, permission)
    }
}
