package com.sh.zsh.code.baidumap_sdk.listenner;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * The last location fix, shared by the whole app. Every field stays unset (0 or null) until the
 * first fix arrives.
 */
public class MyLocationListenner implements BDLocationListener {
    private static final MyLocationListenner INSTANCE = new MyLocationListenner();

    public double latitude;
    public double longitude;
    public String province;
    public String city;
    public String district;
    /** The same as district. */
    public String county;
    public String addr;

    public static MyLocationListenner newInstance() {
        return INSTANCE;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        province = location.getProvince();
        city = location.getCity();
        district = location.getDistrict();
        county = location.getDistrict();
        addr = location.getAddrStr();
    }
}
