/*
 * Helpers for an AMap location fix: address text, great-circle distance in metres, and a "1"/"0"
 * mock flag.
 */
package com.selbelia.hrplus.map.util

import com.amap.api.location.AMapLocation
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

object LocationUtils {

    /**
     * Returns null for a null fix; for country "中国" the bare address, otherwise country and
     * address joined by a space.
     */
    fun formatAddress(loc: AMapLocation?): String? {
        return loc?.let {
            if (it.country == "中国") {
                return it.address
            }
            "${it.country} ${it.address}"
        }
    }

    /**
     * Kilometres; calculateDistance multiplies by 1000 to return metres.
     */
    @JvmField
    val EARTH_RADIUS = 6378.137

    /**
     * 计算地球上两点之间的距离
     * @return 米
     */
    fun calculateDistance(lng1: Double, lat1: Double, lng2: Double, lat2: Double): Double {
        // Spherical law of cosines on radian inputs; coerceIn keeps rounding error from pushing
        // the cosine past ±1, where acos would give NaN.
        val radLat1 = lat1 * (Math.PI / 180.0)
        val radLat2 = lat2 * (Math.PI / 180.0)
        return acos(
            (sin(radLat1) * sin(radLat2) +
                    cos(radLat1) * cos(radLat2) * cos(lng2 * (Math.PI / 180.0) - lng1 * (Math.PI / 180.0)))
                .coerceIn(-1.0, 1.0)
        ) * EARTH_RADIUS * 1000
    }

    /**
     * Null fix gives null; either mock property or errorCode 15 gives "1", anything else "0".
     */
    fun getMockFlag(loc: AMapLocation?): String? {
        if (loc == null) {
            return null
        }
        return if (loc.isFromMockProvider || loc.isMock || loc.errorCode == 15) {
            "1"
        } else {
            "0"
        }
    }

}
