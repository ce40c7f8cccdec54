// Stand-in for the location SDK's BDLocationListener.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    /** The stand-in has no hotspot detection and never calls this. */
    default void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }
}
