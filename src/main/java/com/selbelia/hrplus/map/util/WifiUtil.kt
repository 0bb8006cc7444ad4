/*
 * Reads Wi-Fi details for the connected network through WifiManager and the utilcode NetworkUtils
 * helpers. bssid is the raw access point address. It is only read when the active network type is
 * Wi-Fi. formattedBssid rebuilds that address in a dashed form. ssid defers to NetworkUtils.
 * isCompanyWifi needs coarse location permission and a Wi-Fi connection, and it returns false on
 * every path.
 */
package com.selbelia.hrplus.map.util

import android.Manifest
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils

/**
 * WiFi工具
 *
 */
object WifiUtil {

    /**
     * For "aa:bb:cc:dd:ee:ff" gives "aabb-ccdd-eeff"; a null BSSID or any count of parts other
     * than six gives an empty string.
     */
    val formattedBssid: String
        get() = bssid?.let { ssid ->
            ssid.split(":").takeIf { it.size == 6 }?.let { list ->
                list[0] + list[1] + "-" + list[2] + list[3] + "-" + list[4] + list[5]
            }
        }.orEmpty()

    val bssid: String?
        get() {
            // Off Wi-Fi the getter returns null without querying WifiManager.
            if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) {
                val wifiManager =
                    ContextCompat.getSystemService(Utils.getApp(), WifiManager::class.java)
                val wifiInfo = wifiManager?.connectionInfo
                return wifiInfo?.bssid
            }
            return null
        }

    val ssid: String?
        get() = NetworkUtils.getSSID()

    /**
     *  判断是否公司wifi
     */
    fun isCompanyWifi(): Boolean {
        // Without the permission the check stops at once with false.
        if (ContextCompat.checkSelfPermission(
                Utils.getApp(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        )
            return false
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) {
            NetworkUtils.getWifiScanResult().allResults.filter {
                it.SSID == ssid
            }.joinToString("\n") {
                "${it.SSID}: ${
                    it.BSSID.split(":").withIndex().joinToString("") {
                        "${it.value}${if (it.index % 2 == 1) "-" else ""}"
                    }
                }"
            }
        }
        return false
    }

}
