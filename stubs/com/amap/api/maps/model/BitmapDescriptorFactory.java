// Plain stand-in for AMap's BitmapDescriptorFactory (AMap's map renderer cannot load on the JVM
// host). Nothing is drawn on the stand-in map, so icons are not rendered.
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }

    public static BitmapDescriptor fromView(View view) {
        // The view is ignored here; AMap's factory renders it into a bitmap.
        return new BitmapDescriptor(0);
    }
}
