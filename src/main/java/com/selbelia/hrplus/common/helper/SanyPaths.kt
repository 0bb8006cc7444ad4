/*
 * Builds app storage directory paths by joining an internal or external, cache or files root with
 * a subdirectory name, and creates that directory whenever a path is built. The lazy upload and
 * rxcache paths use the external cache defaults and are computed once on first access. The capture
 * path also creates its file inside the upload directory.
 */
package com.selbelia.hrplus.common.helper

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import java.io.File

/**
 * 统一App路径管理
 */
object SanyPaths {

    /** 文件上传目录名称 */
    const val uploadDir = "upload"

    /** rxcache 缓存目录名称 */
    const val rxCacheDir = "rxcache"

    /** 相机拍摄图片文件名称 */
    const val sysCaptureFileName = "sys_capture.jpg"

    /** cache 存储根目录,可切换内部或外部存储 */
    fun getCacheRoot(isInner: Boolean): String = if (isInner) {
        PathUtils.getInternalAppCachePath()
    } else {
        PathUtils.getExternalAppCachePath()
    }

    /** files 存储根目录,可切换内部或外部存储 */
    fun getFilesRoot(isInner: Boolean): String = if (isInner) {
        PathUtils.getInternalAppFilesPath()
    } else {
        PathUtils.getExternalAppFilesPath()
    }

    /**
     * buildDirPath
     *
     * @param pathDir  文件存储二级目录名称
     * @param isInner  是否是内部存储,否则外部存储
     * @param isCacheOrFile 是否是 cache 否则就是 files
     * @return 以分隔符结尾的目录路径
     */
    fun buildDirPath(pathDir: String, isInner: Boolean = false, isCacheOrFile: Boolean = true): String {
        // A true isCacheOrFile picks the cache root and false picks the files root, so
        // buildDirPath("upload") with defaults lands under the external cache root.
        val path = if (isCacheOrFile) getCacheRoot(isInner) else getFilesRoot(isInner)
        // The trailing separator lets callers append a file name directly, as sysCapturePath does.
        // The result of createOrExistsDir is ignored, so the path is returned even when the
        // directory could not be created.
        return (path + File.separator + pathDir + File.separator)
            .also {
                // 自动创建目录
                FileUtils.createOrExistsDir(it)
            }
    }

    /** 文件上传存储目录（默认外部cache）*/
    val uploadPath by lazy { buildDirPath(uploadDir) }

    /** rxcache 缓存目录（默认外部cache）*/
    val rxCachePath by lazy { buildDirPath(rxCacheDir) }

    /** 系统拍照图片存储路径 */
    val sysCapturePath by lazy { (uploadPath + sysCaptureFileName).also { FileUtils.createOrExistsFile(it) } }

}
