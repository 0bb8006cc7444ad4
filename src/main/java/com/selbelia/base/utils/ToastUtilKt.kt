/*
 * Shows toasts through AppManager.getContext(), so callers need no Activity, and the JvmName lets
 * Java call them as ToastUtilKt methods. The String versions silently skip null or empty messages,
 * while the resource-id versions pass the id straight to Toast.
 */
@file:JvmName("ToastUtilKt")

package com.selbelia.base.utils

import android.text.TextUtils
import android.widget.Toast

/**
 * 短显示Toast
 *
 * @param message
 */
fun showShortToast(message: String?) {
    if (TextUtils.isEmpty(message)) {
        return
    }
    Toast.makeText(AppManager.getContext(), message, Toast.LENGTH_SHORT).show()
}

/**
 * 短显示Toast
 */
fun showShortToastByRes(stringId: Int) {
    Toast.makeText(AppManager.getContext(), stringId, Toast.LENGTH_SHORT).show()
}

/**
 * 短显示Toast
 *
 * @param stringId
 */
fun showShortToastById(stringId: Int) {
    Toast.makeText(AppManager.getContext(), stringId, Toast.LENGTH_SHORT).show()
}

/**
 * 长显示Toast
 *
 * @param message
 */
fun showLongToast(message: String?) {
    if (TextUtils.isEmpty(message)) {
        return
    }
    Toast.makeText(AppManager.getContext(), message, Toast.LENGTH_LONG).show()
}
