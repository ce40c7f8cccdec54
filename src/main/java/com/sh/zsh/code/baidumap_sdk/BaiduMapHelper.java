/*
 * Configures one static location client with GPS on and the bd09ll coordinate type; init must run
 * before startLocation, which starts requesting fixes.
 */
package com.sh.zsh.code.baidumap_sdk;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

/**
 * Sets up the location client once; each fix lands in MyLocationListenner.newInstance().
 */
public class BaiduMapHelper {
    private static LocationClient client;

    public static void init(Context context) {
        // Holds the application context, so the static client does not keep an activity alive.
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        client.setLocOption(option);
        client.registerLocationListener(MyLocationListenner.newInstance());
    }

    /**
     * Does nothing before init.
     */
    public static void startLocation() {
        if (client != null) {
            client.start();
        }
    }
}
