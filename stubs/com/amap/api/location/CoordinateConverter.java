// Plain stand-in for AMap's CoordinateConverter (AMap's location SDK needs native libraries that
// cannot load on the JVM host). The AMap stand-ins use one coordinate system throughout (the
// device's, which the location client reports and the replacement server's places are seeded in),
// so convert() returns the point it was given.
package com.amap.api.location;

import android.content.Context;

public class CoordinateConverter {
    /**
     * Only GPS is defined; AMap's enum also names BAIDU, GOOGLE and other sources.
     */
    public enum CoordType {
        GPS
    }

    private CoordType from = CoordType.GPS;
    private DPoint point;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        this.from = type;
        return this;
    }

    public CoordinateConverter coord(DPoint point) {
        this.point = point;
        return this;
    }

    public DPoint convert() throws Exception {
        if (point == null) {
            throw new IllegalArgumentException("no point to convert");
        }
        return new DPoint(point.getLatitude(), point.getLongitude());
    }
}
