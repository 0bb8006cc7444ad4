/*
 * Wraps Android resource and asset lookups in one object whose methods use the AppManager
 * application context unless a context is passed. Plain lookups go straight to Resources or
 * ContextCompat. The stream helpers catch the not-found or IO exception, log it through SLog and
 * return null, and the property and text readers are built on top of them.
 */
package com.selbelia.base.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.selbelia.hrplus.domain.service.SLog
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Properties

/**
 * 资源处理工具类
 */
 object ResourceUtil {
    /**
     * Target scale for resetFontScale: at 1.0, sp units map to dp with no user scaling.
     */
    private const val defaultFontScale: Float = 1.0F //默认字符缩放大小

    @JvmOverloads
    fun getString(@StringRes resId: Int, context: Context = AppManager.getContext()): String {
        return context.getString(resId)
    }

    @JvmOverloads
    fun getResourceId(idStr: String, defType:String, context: Context = AppManager.getContext()): Int {
        // Resolves a resource by name in the context's own package, e.g. ("app_name", "string").
        // Resources.getIdentifier returns 0 when no such resource exists, so callers should test
        // for 0.
        return context.resources.getIdentifier(idStr, defType, context.packageName)
    }

    @JvmOverloads
    fun openRawStream(@RawRes rawResId: Int, context: Context = AppManager.getContext()): InputStream? {
        var stream: InputStream?
        try {
            // Returns null instead of throwing when the id is not a raw resource. A non-null
            // stream must be closed by the caller.
            stream = context.resources.openRawResource(rawResId)
        } catch (e: Resources.NotFoundException) {
            SLog.e("Resource", "rawStream:$e")
            stream = null
        }
        return stream
    }

    @JvmOverloads
    fun readRawProperty(@RawRes rawResId: Int, key: String, context: Context = AppManager.getContext(),defaultValue:String=""): String {
        // Returns defaultValue when the raw resource is missing, when loading fails, or when the
        // key is absent, since Properties.getProperty gives back the default for unknown keys.
        val stream = openRawStream(rawResId,context)
        stream?.let {
            try {
                val properties = Properties()
                properties.load(stream)
                return properties.getProperty(key, defaultValue)
            } catch (e: IOException) {
                SLog.e("Resource", "rawValue:$e")
                return defaultValue
            } finally {
                // Closes the stream on both the success path and the exception path. A failure
                // while closing is only logged.
                try {
                    stream.close()
                } catch (e: IOException) {
                    SLog.e("Resource", "rawValue:$e")
                }
            }

        }
        return defaultValue
    }

    //获取尺寸
    fun getDimension(@DimenRes resId: Int): Float {
        return getDimension(resId, AppManager.getContext())
    }

    //获取尺寸
    fun getDimension(@DimenRes resId: Int, context: Context): Float {
        return context.resources.getDimension(resId)
    }

    //获取尺寸
    fun getDimensionPixelOffset(@DimenRes resId: Int): Int {
        return getDimensionPixelOffset(resId, AppManager.getContext())
    }

    //获取尺寸
    fun getDimensionPixelOffset(@DimenRes resId: Int, context: Context): Int {
        return context.resources.getDimensionPixelOffset(resId)
    }

    fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return getDrawable(resId, AppManager.getContext())
    }

    fun getDrawable(@DrawableRes resId: Int, context: Context): Drawable? {
        return ContextCompat.getDrawable(context, resId)
    }

    //使用当前上下文获取图片
    fun getDrawableById(drawId: Int): Drawable? {
        return ContextCompat.getDrawable(AppManager.getContext(), drawId)
    }

    @ColorInt
    fun getColor(@ColorRes colorResId: Int, context: Context): Int {
        return ContextCompat.getColor(context, colorResId)
    }

    @ColorInt
    fun getColor(@ColorRes colorId: Int): Int {
        return getColor(colorId, AppManager.getContext())
    }

    //使用当前上下文获取颜色
    fun getColorById(colorId: Int): Int {
        return ContextCompat.getColor(AppManager.getContext(), colorId)
    }

    /**
     * 将字体缩放重置为默认值
     *
     * @param resource orin source
     * @return final fixed ver source
     */
    @JvmOverloads
    fun resetFontScale(resource: Resources?, context: Context? = null): Resources? {
        if (resource == null) return null
        resource.configuration.apply {
            // Rewrites the configuration only when the scale differs. With a system scale of 1.3,
            // a 16sp size renders as 20.8dp; after updateConfiguration it renders as 16dp for this
            // Resources.
            if (fontScale != defaultFontScale) {
                //非默认值
                fontScale = defaultFontScale
                resource.updateConfiguration(this, resource.displayMetrics)
                context?.createConfigurationContext(this)
            }
        }
        return resource
    }

    //打开Assets资源文件
    @JvmOverloads
    fun openAssetStream(fileName: String, context: Context = AppManager.getContext()): InputStream? {
        var stream: InputStream? = null
        try {
            stream = context.assets.open(fileName)
        } catch (e: IOException) {
            SLog.e("Resource", "assetsFile:$e")
        }
        return stream
    }

    //读取Assets资源文件text数据
    @JvmOverloads
    fun readAssetText(fileName: String, context: Context = AppManager.getContext()): String? {
        try {
            val reader = BufferedReader(InputStreamReader(openAssetStream(fileName,context) ?: return null))
            val strBuilder = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                strBuilder.append(line)
            }
            return strBuilder.toString()
        } catch (e: IOException) {
        }
        // Reached only when reading throws. Unlike the stream helpers, this IOException is not
        // logged.
        return null
    }
}
