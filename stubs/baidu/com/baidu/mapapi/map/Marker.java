/*
 * Stand-in for the Baidu map SDK, which no registry serves: it draws nothing but keeps what the
 * app gives it, so the map status and overlays can be read back.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    public final BitmapDescriptor icon;
    private volatile LatLng position;
    private volatile float rotate;

    Marker(BitmapDescriptor icon, LatLng position, float rotate) {
        this.icon = icon;
        this.position = position;
        this.rotate = rotate;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** No info window is shown, so only the marker moves. */
    public void setPositionWithInfoWindow(LatLng position) {
        this.position = position;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }
}
