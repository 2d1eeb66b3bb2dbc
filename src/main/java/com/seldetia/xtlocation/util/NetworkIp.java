package com.seldetia.xtlocation.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Each new NetworkIp looks up this device's IPv4 address on its own network interfaces, off the
 * main thread, and leaves it in networkIp; loopback only when there is no other.
 */
public class NetworkIp {
    public static String networkIp;

    public NetworkIp() {
        new Thread() {
            @Override
            public void run() {
                String ip = null;
                try {
                    for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                        for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                            if (address instanceof Inet4Address && (ip == null || !address.isLoopbackAddress())) {
                                ip = address.getHostAddress();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                networkIp = ip;
            }
        }.start();
    }
}
