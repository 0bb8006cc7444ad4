// Plain stand-in for AMap's MyLocationStyle (AMap's map renderer cannot load on the JVM host): how
// the map would show the device's own position.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    /** Locate once and move the camera there. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    private long interval = 1000;
    private int radiusFillColor;
    private int strokeColor;
    private boolean showMyLocation = true;
    private int myLocationType = LOCATION_TYPE_LOCATE;

    /**
     * Setters only store values nothing here reads; AMap draws the location dot with them.
     */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }
}
