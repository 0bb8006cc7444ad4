/*
 * Builds the my-location style for the map: updates every 2000 ms, makes the accuracy circle's
 * fill and stroke transparent, and hides the location marker.
 */
package com.selbelia.hrplus.map.checkin.ui

import android.graphics.Color
import com.amap.api.maps.model.MyLocationStyle

internal object LocationStyleFactory : () -> MyLocationStyle {
    override fun invoke(): MyLocationStyle {
        return MyLocationStyle()
            .interval(2000)
            .radiusFillColor(Color.TRANSPARENT)
            .strokeColor(Color.TRANSPARENT)
            .showMyLocation(false)
            .myLocationType(1)
    }
}
