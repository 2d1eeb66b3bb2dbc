/*
 * Stand-in for the Baidu map SDK, which no registry serves: it draws nothing but keeps what the
 * app gives it, so the map status and overlays can be read back.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate(target, zoom);
    }
}
