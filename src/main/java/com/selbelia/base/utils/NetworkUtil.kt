/*
 * Reports whether the system sees a connected active network.
 */
package com.selbelia.base.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * 网络状态工具类
 */
object NetworkUtil {

    /**
     * 当前是否有已连接的网络（问系统的 ConnectivityManager）
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        // Without a ConnectivityManager the answer is false, and having no active network also
        // gives false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
