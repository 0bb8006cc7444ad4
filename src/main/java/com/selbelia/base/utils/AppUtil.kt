/*
 * Gathers stateless Android queries about the device and the app in one object: process names,
 * external storage sizes, file paths behind image URIs, navigation bar presence and height, screen
 * width, stream-to-file copying, the app label, signing-certificate digests and installed-package
 * checks. hasNavigationBar consults readQemuMainKeys, and getNavigationBarHeight builds on
 * hasNavigationBar. Both storage-size methods return -1 unless isExternalStorageWritable passes.
 * getImagePath, getNavigationBarHeight and getDefaultScreenWidth take their context from
 * AppManager.getContext(). Most failures become null, "", -1, 0 or false instead of being thrown.
 */
package com.selbelia.base.utils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.Toast

import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object AppUtil {
    /**
     * Digest algorithm names that can be handed to getAppSignatureDigest, which passes its
     * algorithm unchanged to MessageDigest.getInstance.
     */
    const val SHA1_ALGORITHM = "SHA1"
    const val SHA256_ALGORITHM = "SHA256"
    const val MD5_ALGORITHM = "MD5"

    /**
     * 根据进程ID 获取进程名
     * @param pid   进程ID
     * @return  进程名
     */
    @JvmStatic
    fun getProcessName(pid : Int, context : Context) : String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Each running process is checked; a failure on one entry is logged and the scan goes on,
        // and null comes back when no entry has the pid.
        for(process in am.runningAppProcesses) {
            try {
                if(process.pid == pid) {
                    return process.processName
                }
            } catch ( ex : Exception) {
                SLog.e("AppUtil", "getAppName:" + ex)
            }
        }
        return null
    }


    /**
     * 获取手机可用存储空间
     * @return  存储大小（byte）
     */
    @JvmStatic
    fun getAvailableStorageSize() : Long {
        if(isExternalStorageWritable()) {
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            // Free bytes are block size times available blocks, e.g. 4096 × 250000 =
            // 1,024,000,000; -1 means storage is not mounted or not writable.
            return stat.blockSizeLong * stat.availableBlocksLong
        }
        return -1
    }

    /**
     * 获取uri路径
     * @param imgUri  获取的uri
     */
    @JvmStatic
    fun getImagePath(imgUri : Uri?) : String {
        if(imgUri == null) {
            return ""
        }
        val appContext = AppManager.getContext().applicationContext
        val proj : Array<String> = arrayOf(MediaStore.Images.Media.DATA)
        // Asks the resolver for the MediaStore DATA column, which holds a file path; a null cursor
        // sends the URI down the plain-file branch instead.
        val cursor : Cursor? = appContext.contentResolver.query(imgUri,proj,null,null,null)
        if(cursor != null) {
            val hasRow = cursor.moveToFirst()
            val idx = cursor.getColumnIndex(proj[0])
            // An empty cursor and a missing column both give null, and the literal text "null" is
            // treated the same way, so all three show the not-found toast and return "".
            val fp = if(hasRow && idx >= 0) cursor.getString(idx) else null
            cursor.close()
            if(fp == null || fp == "null") {
                val toast = Toast.makeText(appContext, resToString(R.string.picture_not_found),Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER,0, 0)
                toast.show()
                return ""
            }
            return fp
        } else {
            // Without a cursor the URI path is used directly as a file path; a null path becomes
            // "", which does not exist, so the toast is shown.
            val file = File(imgUri.path?:"")
            if(!file.exists()) {
                val toast = Toast.makeText(appContext, resToString(R.string.picture_not_found),Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER,0, 0)
                toast.show()
                return ""
            }
            return file.absolutePath
        }
    }

    /* 通过反射读取系统属性 qemu.hw.mainkeys */
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun readQemuMainKeys() : String? {
        // Reads the hidden SystemProperties value through reflection; any Throwable, such as a
        // missing class or method, gives null, which hasNavigationBar treats as no override.
        return try {
            val c : Class<*> = Class.forName("android.os.SystemProperties")
            val get = c.getDeclaredMethod("get", String::class.java)
            get.isAccessible = true
            get.invoke(null, "qemu.hw.mainkeys") as String
        } catch (ignored : Throwable) {
            null
        }

    }

    @JvmStatic
    fun getNavigationBarHeight() : Int {
        val context = AppManager.getContext().applicationContext
        val hasNavigationBar = hasNavigationBar(context)
        val resources = context.resources
        if(hasNavigationBar) {
            // The height comes from the framework dimen resource; 0 is returned when no bar is
            // detected or the id lookup yields 0.
            val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if(id > 0) {
                return resources.getDimensionPixelSize(id)
            }
        }
        return 0
    }

    @JvmStatic
    fun getDefaultScreenWidth(): Int {
        val context = AppManager.getContext().applicationContext
        return getScreenWidth(context)
    }

    @JvmStatic
    fun getScreenWidth(context : Context): Int {
        return  context.resources.displayMetrics.widthPixels
    }

    /**
     * 获取手机的总存储大小
     */
    @JvmStatic
    fun getTotalStorageSize() : Long {
        if(isExternalStorageWritable()) {
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            // Total bytes are block size times block count, e.g. 4096 × 1000000 = 4,096,000,000;
            // -1 when storage is not writable.
            return stat.blockSizeLong * stat.blockCountLong
        }
        return -1
    }

    @JvmStatic
    @TargetApi(value = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    fun hasNavigationBar(context : Context) : Boolean {
        val resources : Resources = context.resources
        // The framework bool config_showNavigationBar is the default answer; a qemu.hw.mainkeys
        // value of "1" forces false, "0" forces true, and any other value keeps the config.
        val id : Int = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        if(id != 0) {
            val hasNav = resources.getBoolean(id)
            val value : String = readQemuMainKeys()?:""
            if("1" == value) {
                return false
            } else if("0" == value) {
                return true
            }
            return hasNav
        }
        // Without that resource, a device with no permanent menu key is taken to show a navigation
        // bar.
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
    }

    /* 检查外部存储是否可用于读写 */
    @JvmStatic
    fun isExternalStorageWritable(): Boolean {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val file = Environment.getExternalStorageDirectory();
            file.canWrite()
        } else {
            false
        }
    }

    @JvmStatic
    fun copyStreamToFile(inputStream : InputStream, outputFile : File) : Boolean {
        // Declared outside try so finally can close whatever was opened; closing inStream also
        // closes the caller's inputStream it wraps.
        var outStream : BufferedOutputStream? = null
        var inStream: BufferedInputStream? = null
        try{
            outStream = BufferedOutputStream(FileOutputStream(outputFile))
            inStream=BufferedInputStream(inputStream)
            val buffer=ByteArray(1024)
            var read = -1
            // Reads up to 1024 bytes per pass and writes exactly the count read until -1, e.g. a
            // 2500-byte stream is written as 1024, 1024 and 452.
            while ((inStream.read(buffer, 0,1024)).also(fun(it_read:Int){read = it_read})!=-1) {
                outStream.write(buffer,0,read)
            }
            // finally still runs after this return; true means the loop finished, and close errors
            // are only logged without changing it. Any other exception is logged and gives false.
            return true
        }catch (ex: Exception){
            SLog.e("AppUtil", "isToFile:" + ex)
        }finally {
            try {
                outStream?.close()
            } catch (e: IOException) {
                SLog.e("AppUtil", "isToFile:" + e)
            }
            try {
                inStream?.close()
            } catch (e: IOException) {
                SLog.e("AppUtil", "isToFile:" + e)
            }
        }
        return false
    }


    /**
     * Returns the label resolved from the app's own ApplicationInfo, or null after logging any
     * Throwable.
     */
    fun getAppLabel(context: Context) : String? {
        return try {
            val manager = context.packageManager
            manager.getApplicationLabel(context.applicationInfo).toString()
        }catch (ignored : Throwable) {
            SLog.d("AppUtil", ignored.message)
            null
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    @JvmOverloads
    @Throws(NoSuchAlgorithmException::class)
    fun getAppSignatureDigest(context: Context, algorithm: String, packageName: String? = null): String {
        //通过包管理器获得指定包对应的应用程序的签名信息
        val packageInfo: PackageInfo = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28+ asks for signing-certificate data and older releases use the deprecated
            // signatures flag, matching how signs is read below.
            val flags: Int  = PackageManager.GET_SIGNING_CERTIFICATES
            context.packageManager.getInstalledPackages(flags)
        } else {
            @Suppress("DEPRECATION")
            val flag: Int = PackageManager.GET_SIGNATURES
            context.packageManager.getInstalledPackages(flag)
        }).firstOrNull {
            // The package match here is case-sensitive, unlike isPackageInstalled.
            val pkgName = if(packageName.isNullOrBlank()) context.packageName else packageName
            it.packageName == pkgName
        } ?: return ""

        var signs: Array<Signature>? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Signers are taken only when non-empty; otherwise signs stays null and "" is
            // returned.
            if(packageInfo.signingInfo.apkContentsSigners?.isNotEmpty() == true)
                signs = packageInfo.signingInfo.apkContentsSigners
        } else {
            signs = packageInfo.signatures
        }

        if(signs?.isNotEmpty() == true) {
            val sig = signs[0]
            val instance = MessageDigest.getInstance(algorithm)
            instance.update(sig.toByteArray())
            return bytesToHex(instance.digest())
        }
        return ""
    }

    fun isPackageInstalled(context: Context, packageName: String) : Boolean {
        val pm = context.packageManager
        // Installed packages are listed with no extra flags and compared ignoring case, e.g.
        // "Com.Example.App" matches "com.example.app".
        val packages = pm.getInstalledPackages(0)
        return packages.find { it.packageName.equals(packageName, true) } != null
    }
}
