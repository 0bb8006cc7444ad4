// Plain stand-in for AMap's CameraUpdate (AMap's map renderer cannot load on the JVM host): a move
// of the camera to a new centre and/or zoom level (null leaves that part as it is).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
