/*
 * Top-level helpers for RSA-encrypting a string with a public key embedded as Base64, finding the
 * current process name, reducing the default locale to a two-value language code, and checking for
 * the main process. isMainProcess builds on getCurProcessName; the other functions stand alone.
 */
package com.selbelia.base.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.util.Base64

import com.selbelia.hrplus.domain.service.SLog

import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Locale

import javax.crypto.Cipher

import kotlin.text.Charsets

/**
 * RSA加密
 * @param content 待加密内容
 * @return String
 */
fun encryptRsa(content: String): String {
    return try {
        val str = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC6kzqE2sOeOPsnBLtWLa9Gs/ltqEx2BnP5InmklwKYtoD2/F3d3lPYhjYVQym0kWwGAuetInl9aGfGh3b/foGX4CuIYe7tSabB5ZcJIgidwOvtynhkHBgg48V4b6EqEmpdStbKb9cmbQeaj+usNcsppgHq30yWr0sSPBvc0Z5n4wIDAQAB"
        // The Base64 text is parsed as an X.509 encoded key and turned into an RSAPublicKey by
        // KeyFactory.
        val decodeStr = Base64.decode(str, Base64.NO_WRAP)
        val x509EncodedKeySpec = X509EncodedKeySpec(decodeStr)
        val keyFactory = KeyFactory.getInstance("RSA")
        val rsaPublicKey =
            keyFactory.generatePublic(x509EncodedKeySpec) as RSAPublicKey

        // With PKCS#1 padding, UTF-8 content longer than the key allows makes doFinal throw; that
        // and any other exception is logged and gives "".
        val encryptCipher =
            Cipher.getInstance("RSA/None/PKCS1Padding")
        encryptCipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey)
        val encryptedBytes =
            encryptCipher.doFinal(content.toByteArray(Charsets.UTF_8))
        val base64Str = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)

        return base64Str
    } catch (e : Exception) {
        SLog.e("AppUtil", "encryptRSA_error=" + e.message)
        ""
    }
}

/**
 * 通过pid获取当前进程名
 * @receiver Context
 * @return String?
 */
fun Context.getCurProcessName(): String? {
    val pid = android.os.Process.myPid() //获取当前进程的ID
    val mActivityManager: ActivityManager =
        this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager  //获取Activity的管理器
    for (appProcess in mActivityManager.runningAppProcesses) { // 获取进程列表
        if (appProcess.pid == pid) {
            return appProcess.processName
        }
    }
    return null
}

fun getLanguage() : String {
    val lang = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        LocaleList.getDefault().get(0)
    } else {
        Locale.getDefault()
    }
    SLog.d("AppUtil", "getLanguage==" + lang.language + "-" + lang.country)
    // Only the exact pair zh-CN maps to "ch"; every other locale, e.g. zh-TW or en-US, maps to
    // "en".
    val result = if(lang.language+"-"+lang.country=="zh-CN") "ch" else "en"
    SLog.d("AppUtil", "getLanguage_result==" + result)
    return result
}

fun Context.isMainProcess() : Boolean {
    // True when the running process name equals the package name, the name Android gives an app's
    // default process; a process with any other name gives false.
    return this.packageName==this.getCurProcessName()
}
