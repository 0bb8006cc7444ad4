// Plain stand-in for AMap's BitmapDescriptor (AMap's map renderer cannot load on the JVM host): the
// icon of a marker, kept as the drawable resource it came from (0 when it came from a view).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable resource of the icon (0 for an icon drawn from a view). */
    public int getResourceId() {
        return resourceId;
    }
}
