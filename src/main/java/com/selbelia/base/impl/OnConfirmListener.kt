/*
 * Listener told whether the user confirmed or cancelled.
 */
package com.selbelia.base.impl

interface OnConfirmListener {
    fun onConfirm()
    fun onCancel()
}
