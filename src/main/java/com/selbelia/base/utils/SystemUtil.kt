/*
 * Collects device, build and environment facts, mostly by returning android.os.Build fields
 * directly, so those getters need no Context. Only the two identifier methods branch: getUuid
 * keeps a generated UUID in the default MMKV store, and getDeviceId2 picks ANDROID_ID or the
 * telephony device id by API level. Screen size comes from the given Context's display metrics,
 * and the locale and storage methods query the JVM default locale and Environment.
 */
package com.selbelia.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.selbelia.hrplus.domain.service.SLog
import com.tencent.mmkv.MMKV
import java.util.Locale
import java.util.UUID

object SystemUtil {


    /**
     * SDK版本号      VERSION.SDK_INT
     */
    fun getSdkInt(): Int {
        // Returns the API level as an integer, e.g. 33 on Android 13, which is what the >= 23
        // branch in getDeviceId2 compares against.
        return Build.VERSION.SDK_INT
    }

    /**
     * 系统定制商      Build.MANUFACTURER
     * */
    fun getManufacturer(): String? {
        return Build.MANUFACTURER
    }

    /**
     * 手机型号      Build.MODEL
     * */
    fun getModel(): String? {
        return Build.MODEL
    }

    /**
     * 系统开发人员编译信息     Build.USER
     * */
    fun getUser(): String? {
        return Build.USER
    }

    /**
     * 编译主机名      Build.HOST
     * */
    fun getHost(): String? {
        return Build.HOST
    }

    /**
     * 构建版本号      Build.ID
     * */
    fun getId(): String? {
        return Build.ID
    }

    /**
     *
     * 构建显示版本号     Build.DISPLAY
     * */
    fun getDisplay(): String? {
        return Build.DISPLAY
    }

    /**
     * 系统设备名称     Build.PRODUCT
     * */
    fun getProduct(): String? {
        return Build.PRODUCT
    }

    /**
     * 设备名     Build.DEVICE
     * */
    fun getDevice(): String? {
        return Build.DEVICE
    }

    /**
     * 主板      Build.BOARD
     * */
    fun getBoard(): String? {
        return Build.BOARD
    }


    /**
     *
     * 系统版本      Build.VERSION.RELEASE
     *
     */
    fun getRelease(): String? {
        return Build.VERSION.RELEASE
    }


    /**
     *
     * 品牌     Build.BRAND
     *
     */
    fun getBrand(): String? {
        return Build.BRAND
    }


    /**
     * UUID  是 通用唯一识别码 的缩写
     */
    fun getUuid(context: Context): String? {
        // defaultMMKV needs MMKV to be initialized beforehand; the value is read and written under
        // the key sp_uuid.
        val  mmkv =  MMKV.defaultMMKV()
        var uuid = mmkv.decodeString("sp_uuid", "")
        // A missing or empty stored value makes one random UUID, which is persisted, so later
        // calls return the same string until app data is cleared.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString()
            mmkv.encode("sp_uuid", uuid)
        }
        SLog.d("getDeviceId : ", "getUUID : " + uuid)
        return uuid
    }

    /**
     * android 设备 id
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId2(context: Context):String {
        var deviceId= ""
        try {
            // API 23 and above read Settings.Secure.ANDROID_ID; older levels read the
            // TelephonyManager device id, which needs phone-state permission.
            if (Build.VERSION.SDK_INT >= 23) {
                val cr = context.contentResolver
                if (cr != null) {
                    deviceId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID)
                }
                SLog.d("SystemUtil" , "getDeviceId AndroidId: ${deviceId}")
            } else {
                deviceId = (context.getSystemService(Context.TELEPHONY_SERVICE)  as TelephonyManager).deviceId
                SLog.d("SystemUtil" ,"getDeviceId imei: ${deviceId}")
            }
        } catch (e: Exception) {
            // Exceptions are only logged, and the method returns deviceId as it stood, the empty
            // string if the lookup threw before assigning.
            SLog.d("SystemUtil" , "getDeviceId_error=${e.message}")
        }
        return deviceId
    }
    /**
     * 设备序列号     Build.SERIAL
     */
    fun getSerial(): String? {
        return Build.SERIAL
    }



    /**
     * 获取屏幕的宽
     */
    fun getScreenWidth(context: Context): Int {
        // Width and height are pixels from the Context's resource display metrics, so they swap
        // when the orientation changes.
        return context.resources.displayMetrics.widthPixels
    }


    /**
     *  获取屏幕的高
     */
    fun getScreenHeight(context:Context):Int{
        return context.resources.displayMetrics.heightPixels
    }
    /**
     *  获取系统硬件名
     */
    fun getHardware():String?{
        return Build.HARDWARE
    }
    /**
     *  获取构建指纹
     */
    fun getFingerprint():String?{
        return Build.FINGERPRINT
    }


    /**
     *  获取当前语言
     */
    fun getLanguage3():String? {
        // Returns only the lowercase language code of the default locale, such as zh, without the
        // country part.
        return  Locale.getDefault().getLanguage()
    }


    /**
     *  获取可用的语言地区
     */
    fun  getLocales():String? {
        StringBuilder().append("Local:" + Locale.GERMAN)
        StringBuilder().append("Local:" + Locale.ENGLISH)
        StringBuilder().append("Local:" + Locale.US)
        StringBuilder().append("Local:" + Locale.CHINESE)
        StringBuilder().append("Local:" + Locale.TAIWAN)
        StringBuilder().append("Local:" + Locale.FRANCE)
        StringBuilder().append("Local:" + Locale.FRENCH)
        StringBuilder().append("Local:" + Locale.GERMANY)
        StringBuilder().append("Local:" + Locale.ITALIAN)
        StringBuilder().append("Local:" + Locale.JAPAN)
        StringBuilder().append("Local:" + Locale.JAPANESE)
        // The result is the bracketed, comma-separated form from contentToString, e.g. [en, en_US,
        // zh_CN, ...].
        return Locale.getAvailableLocales().contentToString()
    }
    /**
     * 判断外部存储是否可用
     */
    fun isExternalStorageMounted():Boolean{
        // Only a read-write mount equals MEDIA_MOUNTED; a read-only mount or removed media returns
        // false.
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED;
    }


}
