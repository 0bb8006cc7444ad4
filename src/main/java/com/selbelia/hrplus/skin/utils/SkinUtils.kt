package com.selbelia.hrplus.skin.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.annotation.DrawableRes
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieImageAsset
import com.blankj.utilcode.util.Utils
import com.selbelia.hrplus.skin.constants.SkinConstants
import com.selbelia.space.easywork.module.common.utils.MMKVUtils
import java.io.File
import java.io.InputStream
import skin.support.SkinCompatManager
import skin.support.content.res.SkinCompatResources
import skin.support.utils.SkinPreference

object SkinUtils {

    const val ENABLED_FLAG = false

    /** 默认环境主题 */
    const val DEFAULT_MODE = SkinConstants.MODE_DEFAULT

    /**
     * 打开指定目录|文件流。
     * 如果开启了皮肤，从皮肤包打开。
     * 如果关闭了皮肤，从项目包打开。
     *
     * @param resources [Resources]
     * @param name  目录 | 文件名
     * @return 如果找到，返回 [InputStream]，否则返回 `null`
     */
    fun openSkinStream(resources: Resources, name: String): InputStream? {
        // Tries the skin's assets first, or the app's assets when there are no skin resources. Any exception,
        // such as the file missing from the skin, retries the app's own assets. Returns null if
        // both fail.
        val s = try {
            val openSkinStream = SkinCompatResources.getInstance().skinResources
            (openSkinStream?.assets ?: resources.assets).open(name)
        } catch (e: Exception) {
            try {
                resources.assets.open(name)
            } catch (ex: Exception) {
                null
            }
        }
        return s
    }

    /**
     * 创建 [LottieImageAsset] 资源代理
     *
     * @param imagesFolder 图片目录
     * @return [LottieImageAsset] 类型 [ImageAssetDelegate]
     */
    fun getDelegate(imagesFolder: String?, context: Context): ImageAssetDelegate =
        object : ImageAssetDelegate {
            override fun fetchBitmap(asset: LottieImageAsset?): Bitmap? {
                asset ?: return null
                val id = asset.id
                var fileName = asset.fileName
                // These options are shared by the inline and file paths, so both decode with
                // inDensity 160.
                val opts = BitmapFactory.Options().apply {
                    inScaled = true
                    inDensity = 160
                }

                // 如果是 base64 格式文件
                if (fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
                    val bytes: ByteArray? = try {
                        Base64.decode(fileName.substring(fileName.indexOf(',') + 1), 0)
                    } catch (e: IllegalArgumentException) {
                        return null
                    }
                    return BitmapFactory.decodeByteArray(bytes, 0, bytes!!.size, opts)
                }

                if (imagesFolder.isNullOrEmpty().not()) {
                    // A separator is added only when the folder has no '/'. For example, "images"
                    // + "img_0.png" gives "images/img_0.png".
                    fileName = "${File.separator.takeIf { !imagesFolder!!.contains('/') }.orEmpty()}$fileName" // 如果子目录包含‘/’则直接添加到后面
                }
                // If the file is missing from both skin and app assets, no bitmap is returned.
                val open = openSkinStream(context.resources, imagesFolder.orEmpty() + fileName) ?: return null

                // 如果尺寸与资源不一致，则缩放
                var bit: Bitmap? = try {
                    BitmapFactory.decodeStream(open, null, opts)
                } catch (e: IllegalArgumentException) {
                    return null
                }
                // A bitmap already matching the asset's width and height is returned as-is.
                // Otherwise it is scaled to exactly that size and the decoded original is
                // recycled. A failed decode gives null.
                return bit?.takeIf { it.height == asset.height && it.width == asset.width }
                    ?: Bitmap.createScaledBitmap(bit ?: return null, asset.width, asset.height, true)
                        .also { bit?.recycle() }
                        .also { bit = null }
            }
        }

    /**
     * 获取 Drawable
     *
     * @param drawableRes Drawable 资源 ID
     * @return [Drawable]
     */
    fun getDrawable(@DrawableRes drawableRes: Int): Drawable? =
        SkinCompatResources.getDrawable(Utils.getApp(), drawableRes)

    /**
     * 当前皮肤类型：已保存的模式（[SkinConstants.MODE_SKIN] 为皮肤包）
     */
    fun getSkinType(): Int = MMKVUtils.getIsanySkin()

    /**
     * 获取默认模式
     *
     * @return [DEFAULT_MODE]
     */
    fun getDefaultMode(): Int {
        return DEFAULT_MODE
    }

    /**
     * 是否是有效的模式
     *
     * @param mode 模式
     * @return 如果模式在有效范围内，返回 `true`，否则返回 `false`
     */
    fun isValidMode(mode: Int): Boolean {
        return mode in 0..1
    }

    /**
     * 是否是默认的皮肤
     *
     * @return 如果已保存的皮肤与当前模式一致，返回 `true`，否则返回 `false`
     */
    fun isDefaultSkin(): Boolean {
        // Returns true when the saved mode and the saved skin name agree: MODE_SKIN with
        // "spring.skin", or MODE_SYSTEM with an empty name. Any other mode value also returns
        // true.
        val skinMode: Int = MMKVUtils.getIsanySkin()
        val skinName = SkinPreference.getInstance().skinName
        if (skinMode == SkinConstants.MODE_SKIN && SkinConstants.SKIN_NAME != skinName) {
            return false
        }
        if (skinMode == SkinConstants.MODE_SYSTEM) {
            if (skinName.isNotEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * 应用模式
     *
     * @param mode 模式
     */
    fun applyMode(mode: Int) {
        // Every mode other than MODE_SKIN, including invalid ones, restores the default theme.
        if (mode == SkinConstants.MODE_SKIN) {
            SkinCompatManager.getInstance().loadSkin(SkinConstants.SKIN_NAME, 0)
        } else {
            SkinCompatManager.getInstance().restoreDefaultTheme()
        }

    }
    /**
     * 应用自定义主题
     *
     * @param skin 要管理主题的实例
     */
    fun applyInitialSkin(skin: SkinCompatManager) {
        // When the saved state already agrees, only loadSkin() is called. Otherwise the saved mode is
        // re-applied.
        if(isDefaultSkin()){
            skin.loadSkin()
            return
        }
        applyMode(MMKVUtils.getIsanySkin())
    }
    /**
     * 设置模式
     *
     * @param mode 模式
     */
    fun setMode(mode: Int) {
        // Invalid or unchanged modes are ignored. The mode is saved before it is applied.
        if (!isValidMode(mode)) return
        if (MMKVUtils.getIsanySkin() == mode) return
        MMKVUtils.setIsanySkin(mode)
        applyMode(mode)
    }
}
