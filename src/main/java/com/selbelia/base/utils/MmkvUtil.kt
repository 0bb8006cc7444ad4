/*
 * Reads and writes the login QR code string in the default MMKV instance, returning an empty
 * string when it is unset.
 */
package com.selbelia.base.utils

import com.tencent.mmkv.MMKV

object MmkvUtil {
    //登录二维码
    fun getLoginQrcode(): String? = MMKV.defaultMMKV().decodeString("login_qrcode", "")

    fun setLoginQrcode(qrcode:String) {
        MMKV.defaultMMKV().encode("login_qrcode", qrcode)
    }
}
