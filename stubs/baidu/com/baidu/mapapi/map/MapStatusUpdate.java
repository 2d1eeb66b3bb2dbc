/*
 * Stand-in for the Baidu map SDK, which no registry serves: it draws nothing but keeps what the
 * app gives it, so the map status and overlays can be read back.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    public final LatLng target;
    public final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
