/*
 * Computes MD5 digests as lowercase 32-character hex strings for byte arrays, salted strings and
 * files. md5 uses md5Hex twice: it appends the hex digest of a fixed salt string to the content,
 * then hashes the result. md5Hex prints failures and returns null for them, while md5File prints
 * failures and returns an empty string.
 */
package com.selbelia.base.utils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest

object MD5Util {
    const val ALGORITHM = "MD5"
    /**
     * A null input returns an empty string, not null.
     */
    fun md5Hex(value: ByteArray?): String? {
        var md5_str: String? = ""
        try {
            if (null != value) {
                val md = MessageDigest.getInstance(ALGORITHM)
                md.update(value)
                val b = md.digest()
                val sb = StringBuffer("")
                val length = b.size
                for (i in 0 until length) {
                    var ch = b[i].toInt()
                    // Maps the signed byte into 0..255 (for example, -1 becomes 255). Values below
                    // 16 get a leading zero so every byte gives exactly two hex digits.
                    if (ch < 0) ch += 256
                    if (ch < 16) sb.append("0")
                    sb.append(Integer.toHexString(ch))
                }
                md5_str = sb.toString()
            }
        } catch (e: Exception) {
            md5_str = null
            e.printStackTrace()
        }
        return md5_str
    }

    /**
     * 拼接盐值的 MD5 后再做一次 MD5
     */
    fun md5(content: String): String? {
        // Both strings are encoded as UTF-8 by toByteArray, so the same content always gives the
        // same digest.
        val originPwd = (content + md5Hex("SALT_PLACEHOLDER".toByteArray())).toByteArray()
        val md5Str = md5Hex(originPwd)
        return md5Str
    }

    fun md5File(file: File?): String? {
        var md5str = ""
        var dg: MessageDigest
        var fis: FileInputStream? = null
        try {
            dg = MessageDigest.getInstance(ALGORITHM)
            fis = FileInputStream(file)
            val buffer = ByteArray(2048)
            var length = -1
            while (fis.read(buffer).also { length = it } > 0) {
                dg.update(buffer, 0, length)
            }
            // BigInteger drops leading zero digits, so the format call pads the string back to 32
            // characters and the spaces are replaced with zeros.
            md5str = BigInteger(1, dg.digest()).toString(16)
            md5str = String.format("%32s", md5str).replace(' ', '0')
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return md5str
    }
}
