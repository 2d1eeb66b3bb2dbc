package com.seldetia.xtlocation.bean;

import java.io.Serializable;
import java.util.List;

/** A GPS device's track (os 6): coordinates as text, each point with its time and speed. */
public class BeanGpsDeviceTrace implements Serializable {
    private List<DevicesBean> devices;

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public static class DevicesBean implements Serializable {
        private String lat;
        private String lng;
        private String pt;
        private String s;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getPt() {
            return pt;
        }

        public String getS() {
            return s;
        }
    }
}
