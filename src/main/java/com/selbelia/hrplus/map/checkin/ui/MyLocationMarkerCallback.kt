/*
 * Once a drawable is delivered, puts it in the location view's head image and redraws the
 * fragment's own-location marker at the given point from that view.
 */
package com.selbelia.hrplus.map.checkin.ui

import android.graphics.drawable.Drawable
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.selbelia.hrplus.map.databinding.MapViewLocationBinding

class MyLocationMarkerCallback(
    private val view: MapViewLocationBinding,
    private val fragment: CheckInFragment,
    private val latLng: LatLng
) : (Drawable?) -> Unit {
    override fun invoke(drawable: Drawable?) {
        view.ivHead.setImageDrawable(drawable)
        fragment.myLocationMarkers.forEach {
            it.remove()
        }
        // Removing and clearing every earlier marker first leaves at most one entry in the list
        // after each call; the anchor (0.5, 1) places the view's bottom centre on the point.
        fragment.myLocationMarkers.clear()
        fragment.aMap?.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(
                    BitmapDescriptorFactory.fromView(view.root)
                )
                .anchor(0.5f, 1f)
        )?.let {
            fragment.myLocationMarkers.add(it)
        }
    }
}
