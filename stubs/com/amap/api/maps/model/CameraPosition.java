// Plain stand-in for AMap's CameraPosition (AMap's map renderer cannot load on the JVM host): the
// centre and zoom level the map view is looking at.
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * This lacks the tilt and bearing that AMap's constructor also takes.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
