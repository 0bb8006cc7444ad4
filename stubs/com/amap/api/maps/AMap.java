// Plain stand-in for AMap's AMap controller (AMap's map SDK is served only with native renderer
// libraries that cannot load on the JVM host). It keeps the camera, the markers and circles added
// and the my-location settings as plain objects; nothing is drawn. Turning my-location on does not
// locate the device. What it holds can be read back: getCameraPosition(), getMapScreenMarkers() and
// (stand-in only) getCircles().
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private LatLng cameraTarget;
    private float cameraZoom = 10f;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;

    AMap() {
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(cameraTarget, cameraZoom);
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // This gives every added marker, while AMap's method gives only the markers inside the
        // current screen area.
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** The circles on the map, in the order they were added. */
    public List<Circle> getCircles() {
        return Collections.unmodifiableList(new ArrayList<>(circles));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            cameraZoom = update.zoom;
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] holder = new Marker[1];
        holder[0] = new Marker(options, () -> markers.remove(holder[0]));
        markers.add(holder[0]);
        return holder[0];
    }

    public Circle addCircle(CircleOptions options) {
        Circle[] holder = new Circle[1];
        holder[0] = new Circle(options, () -> circles.remove(holder[0]));
        circles.add(holder[0]);
        return holder[0];
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    /**
     * This is package-private and is called from TextureMapView.onDestroy(), while AMap's clear()
     * is public and removes every overlay.
     */
    void clear() {
        markers.clear();
        circles.clear();
    }
}
