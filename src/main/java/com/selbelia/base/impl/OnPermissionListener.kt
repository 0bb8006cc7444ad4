/*
 * Receives the result of a permission request: granted, or denied with a message id.
 */
package com.selbelia.base.impl

/**
 * 获取授权状态
 */
interface OnPermissionListener {
    fun onGranted()

    fun onDenied(errMsgId: String = "")
}
