// Plain stand-in for AMap's AMapLocationListener (AMap's location SDK needs native libraries and a
// device's location hardware, neither of which the JVM host has).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
