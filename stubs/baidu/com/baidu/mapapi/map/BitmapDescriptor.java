/*
 * Stand-in for the Baidu map SDK, which no registry serves: it draws nothing but keeps what the
 * app gives it, so the map status and overlays can be read back.
 */
package com.baidu.mapapi.map;

/** An image by name: an asset's file name or a resource id. */
public class BitmapDescriptor {
    public final String source;
    BitmapDescriptor(String source) {
        this.source = source;
    }

    /** Nothing was decoded, so there is nothing to free. */
    public void recycle() {
    }
}
