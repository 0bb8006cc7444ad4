// Plain stand-in for AMap's CoordinateConverter (AMap's location SDK needs native libraries that
// cannot load on the JVM host). It does not shift coordinates into AMap's system: convert() returns
// the point it was given. The location client stand-in never reports a fix, so nothing the app
// shows depends on a real shift.
package com.amap.api.location;

import android.content.Context;

public class CoordinateConverter {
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
