/*
 * Asks for external storage read permission, launches a file-picking Intent and returns the
 * absolute paths of the chosen files through a callback. The permission callback object also
 * serves as the activity-result listener: it is registered with H5ActivityResultManager just
 * before the picker starts and removed when the result arrives. Converting a Uri to a file runs on
 * the IO dispatcher inside a GlobalScope coroutine, so the callback for a successful pick runs off
 * the main thread.
 */
package com.selbelia.hrplus.jsapi.function

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alipay.mobile.nebula.activity.H5ActivityResultManager
import com.alipay.mobile.nebula.activity.OnH5ActivityResult
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.selbelia.hrplus.common.helper.PermissionHelper
import com.selbelia.space.easywork.module.common.utils.MyUriUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectFileFunction {
    /**
     * The callback gets null on denial, cancellation or a failed single pick, and a list (possibly
     * empty) otherwise.
     */
    fun select(act: Activity, intent: Intent, callback: (List<String>?) -> Unit) {
        PermissionHelper.requestPermission(act, object : PermissionUtils.SimpleCallback, OnH5ActivityResult {
            override fun onDenied() {
                callback(null)
            }

            override fun onGranted() {
                // Registration must come before the activity starts, or its result would not be
                // delivered to onGetResult.
                H5ActivityResultManager.getInstance().put(this)
                act.startActivityForResult(intent, 1027)
            }

            override fun onGetResult(requestCode: Int, resultCode: Int, intent: Intent?) {
                H5ActivityResultManager.getInstance().remove(this)
                // Cancelling the picker, or a result for another request code, reports null.
                if (resultCode == Activity.RESULT_OK && requestCode == 1027) {
                    val list = ArrayList<String>()
                    GlobalScope.launch {
                        val clipData = intent?.clipData
                        // Multi-select: at most the first 5 items are converted, so 7 picked files
                        // give at most 5 paths, and unresolvable Uris are skipped rather than
                        // failing the pick.
                        if (clipData != null) {
                            val count = clipData.itemCount
                            LogUtils.i("selectfile url count ： $count")
                            // 最多处理5个文件
                            repeat(count.coerceAtMost(5)) { i ->
                                val uri = clipData.getItemAt(i).uri
                                val file = uri2File(uri)
                                if (file == null) {
                                    LogUtils.w("selectfile $uri is not exist")
                                } else {
                                    list.add(file.absolutePath)
                                }
                            }
                            callback(list)
                        } else {
                            // A result with neither clipData nor data reports an empty list, not
                            // null.
                            val data = intent?.data ?: kotlin.run {
                                callback(list)
                                return@launch
                            }
                            val file = uri2File(data)
                            if (file == null) {
                                LogUtils.w("selectfile $data is not exist")
                                // Unlike the multi-select path, a single unresolvable Uri reports
                                // null.
                                callback(null)
                            } else {
                                list.add(file.absolutePath)
                                callback(list)
                            }
                        }
                    }
                } else {
                    callback(null)
                }
            }

        }, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun selectFileByType(act: Activity, type: String, callback: (List<String>?) -> Unit) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = type
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        select(act, intent, callback)
    }

    /**
     * Suspends and switches to Dispatchers.IO so file resolution never blocks the calling
     * coroutine's thread.
     */
    suspend fun uri2File(uri: Uri) = withContext(Dispatchers.IO) {
        //在IO线程将Uri转换为文件
        MyUriUtils.uriToFile(uri)
    }
}
