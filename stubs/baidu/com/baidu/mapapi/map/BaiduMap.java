/*
 * Stand-in for the Baidu map SDK, which no registry serves: it draws nothing but keeps what the
 * app gives it, so the map status and overlays can be read back.
 */
package com.baidu.mapapi.map;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaiduMap {
    final List<Overlay> overlays = new CopyOnWriteArrayList<>();
    private volatile MapStatusUpdate mapStatus;

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update;
    }

    public MapStatusUpdate getMapStatus() {
        return mapStatus;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.getOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void clear() {
        overlays.clear();
    }
}
