package com.seldetia.xtlocation.util;

import com.baidu.mapapi.model.LatLng;

public class MapUtil {
    /** The trace service and the map share Baidu's coordinates, so only the type changes. */
    public static LatLng convertTrace2Map(com.baidu.trace.model.LatLng traceLatLng) {
        return new LatLng(traceLatLng.latitude, traceLatLng.longitude);
    }
}
