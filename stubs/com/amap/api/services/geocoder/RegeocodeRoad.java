// Plain stand-in for AMap's RegeocodeRoad (AMap's search SDK is not usable here: geocoding runs on
// AMap's servers): a road near a reverse-geocoded point.
package com.amap.api.services.geocoder;

public class RegeocodeRoad {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
