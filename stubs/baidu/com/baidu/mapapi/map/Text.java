/*
 * Stand-in for the Baidu map SDK, which no registry serves: it draws nothing but keeps what the
 * app gives it, so the map status and overlays can be read back.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Text extends Overlay {
    public final String text;
    public final LatLng position;

    Text(String text, LatLng position) {
        this.text = text;
        this.position = position;
    }
}
