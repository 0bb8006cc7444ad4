/*
 * Turns a Uri into a File through utilcode's UriUtils.
 */
package com.selbelia.space.easywork.module.common.utils

import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import java.io.File

/**
 * Uri 与文件的转换
 */
object MyUriUtils {

    /**
     * The file behind uri: a file uri's own file, or for a content uri a copy the library makes in
     * the app's cache when the provider gives no path. Null for a null uri, or one that cannot be
     * read, or whose file does not exist. Reads storage: call it off the main thread.
     */
    @JvmStatic
    fun uriToFile(uri: Uri?): File? {
        if (uri == null) {
            return null
        }
        val file = try {
            UriUtils.uri2File(uri)
        } catch (e: Exception) {
            null
        }
        // A file that the conversion returns but that is missing on disk is also reported as null.
        return file?.takeIf { it.exists() }
    }
}
