/*
 * Converts between byte arrays and uppercase hex strings and puts plain text on the system
 * clipboard. For even-length hex, hexToBytes undoes bytesToHex. All three clipboard functions
 * funnel into copyToClipboardWithLabel.
 */
@file:JvmName("CharSequenceTools")

package com.selbelia.base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import java.util.Locale

import kotlin.jvm.JvmOverloads

fun bytesToHex(datas : ByteArray?) : String {
    val result : StringBuilder = StringBuilder("")
    if(datas?.isNotEmpty() != true)
        return ""
    for(b in datas) {
        // Masking with 0xff turns a negative byte into 0..255, e.g. -1 gives "FF", and a single
        // digit such as "A" for 10 is left-padded to "0A".
        val hex = Integer.toHexString(b.toInt() and 0xff).uppercase(Locale.getDefault())
        if(hex.length < 2)
            result.append(0);
        result.append(hex)
    }
    return result.toString()
}

@JvmOverloads
fun copyToClipboard(text : String) {
    copyToClipboardWithLabel(text, AppManager.getContext())
}

@JvmOverloads
fun copyToClipboardWithContext(text: String, context: Context) {
    copyToClipboardWithLabel(text, context)
}

@JvmOverloads
fun copyToClipboardWithLabel(text: String, context : Context, label:CharSequence = "Label") {
    val mClipboardManager = context.getSystemService(
        Context.CLIPBOARD_SERVICE) as ClipboardManager
    val mData = ClipData.newPlainText(label, text)
    mClipboardManager.setPrimaryClip(mData)
}

fun hexToBytes(str: String?): ByteArray? {
    if (str == null || str == "") {
        return null
    }
    val hexString = str.uppercase(Locale.getDefault())
    val len = hexString.length / 2
    val chars = hexString.toCharArray()
    val d = ByteArray(len)
    for (i in 0 until len) {
        val pos = i * 2
        // Each pair of characters forms one byte, high digit shifted left by 4, e.g. "a1" becomes
        // "A1", giving 10 shl 4 or 1 = 161, stored as byte -95.
        d[i] = (hexCharToByte(chars[pos]).toInt() shl 4 or hexCharToByte(chars[pos + 1]).toInt()).toByte()
    }
    return d
}

fun hexCharToByte(c: Char): Byte {
    return "0123456789ABCDEF".indexOf(c).toByte()
}
