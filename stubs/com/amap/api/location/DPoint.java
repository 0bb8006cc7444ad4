// Plain stand-in for AMap's DPoint (AMap's location SDK needs native libraries that cannot load on
// the JVM host): a latitude/longitude pair in degrees.
package com.amap.api.location;

public class DPoint {
    private final double latitude;
    private final double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
