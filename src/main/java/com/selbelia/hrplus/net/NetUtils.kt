package com.selbelia.hrplus.net

import android.util.Base64
import com.blankj.utilcode.util.Utils
import com.selbelia.resource.R
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.UUID
import javax.crypto.Cipher
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * 网络地址与加密工具。服务器地址来自设置：系统属性 hrplus.server，没有时取资源 server_url。
 */
object NetUtils {

    /** 登录密码加密用的 RSA 公钥（X.509, Base64） */
    private const val PUBLIC_KEY =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC6kzqE2sOeOPsnBLtWLa9Gs/ltqEx2BnP5InmklwKYtoD2/F3d3lPYhjYVQym0kWwGAuetInl9aGfGh3b/foGX4CuIYe7tSabB5ZcJIgidwOvtynhkHBgg48V4b6EqEmpdStbKb9cmbQeaj+usNcsppgHq30yWr0sSPBvc0Z5n4wIDAQAB"

    private val serverUrl: String by lazy {
        val url = System.getProperty("hrplus.server") ?: Utils.getApp().getString(R.string.server_url)
        if (url.endsWith("/")) url else "$url/"
    }

    /** 主服务地址（platform-portal 等） */
    val baseUrl: String get() = serverUrl

    /** 第二个服务地址（galaxy 等） */
    val secondaryBaseUrl: String get() = serverUrl

    /** 文件服务地址 */
    val fileUrl: String get() = serverUrl

    /** H5 页面地址，调用方在其后拼接 "/path" */
    val baseH5Url: String get() = serverUrl + "h5"

    val privacyUrl: String get() = "$baseH5Url/portal/privacy"

    val agreementUrl: String get() = "$baseH5Url/portal/agreement"

    /** 图片验证码地址，调用方在其后拼接 key */
    fun captchaBaseUrl(): String = serverUrl + "platform-portal/mobile/captcha-image?key="

    /** 第二个 Retrofit 的限定名 */
    val secondaryQualifier: Qualifier = named("secondary_retrofit")

    val SECOND_RETROFIT: Qualifier get() = secondaryQualifier

    val retrofitQualifier: Qualifier get() = secondaryQualifier

    val apiQualifier: Qualifier get() = secondaryQualifier

    val isanyQualifier: Qualifier get() = secondaryQualifier

    /** 随机 key，用于图片验证码 */
    fun randomKey(): String = UUID.randomUUID().toString().replace("-", "")

    /** 密码加密：RSA/ECB/PKCS1Padding，Base64 输出 */
    fun rsaEncrypt(content: String): String {
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun encrypt(content: String): String = rsaEncrypt(content)
}
