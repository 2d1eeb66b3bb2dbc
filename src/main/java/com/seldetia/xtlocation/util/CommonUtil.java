package com.seldetia.xtlocation.util;

public class CommonUtil {
    /** A fix at (0, 0) means the device had no location. */
    public static boolean isZeroPoint(double latitude, double longitude) {
        return latitude == 0 && longitude == 0;
    }
}
