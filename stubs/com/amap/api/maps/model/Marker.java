// Plain stand-in for AMap's Marker (AMap's map renderer cannot load on the JVM host): a marker kept
// by its map until removed.
package com.amap.api.maps.model;

/**
 * Only flags it and runs the callback once; AMap also erases it.
 */
public final class Marker {
    private final MarkerOptions options;
    private final Runnable onRemove;
    private boolean removed;

    public Marker(MarkerOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            onRemove.run();
        }
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public boolean isRemoved() {
        return removed;
    }
}
