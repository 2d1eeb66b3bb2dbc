/*
 * Stand-in for the Baidu map SDK, which no registry serves: it draws nothing but keeps what the
 * app gives it, so the map status and overlays can be read back.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromAsset(String assetName) {
        return new BitmapDescriptor(assetName);
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(String.valueOf(resId));
    }
}
