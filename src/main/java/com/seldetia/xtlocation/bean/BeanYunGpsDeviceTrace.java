package com.seldetia.xtlocation.bean;

import java.io.Serializable;
import java.util.List;

/** A cloud GPS device's track (os 7): numeric coordinates, each point with its UTC time and speed. */
public class BeanYunGpsDeviceTrace implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private double lat;
        private double lng;
        private String time;
        private String speed;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getTime() {
            return time;
        }

        public String getSpeed() {
            return speed;
        }
    }
}
