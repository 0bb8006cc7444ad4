// Plain stand-in for AMap's Circle (AMap's map renderer cannot load on the JVM host): a circle kept
// by its map until removed.
package com.amap.api.maps.model;

public final class Circle {
    private final CircleOptions options;
    private final Runnable onRemove;
    private boolean removed;

    public Circle(CircleOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    public void remove() {
        if (!removed) {
            removed = true;
            onRemove.run();
        }
    }
}
