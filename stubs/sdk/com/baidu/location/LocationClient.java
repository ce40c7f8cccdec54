// Stand-in for the location SDK's LocationClient: start() posts one fix, read from the resource
// location.properties beside this class (UTF-8), to every registered listener on the main thread,
// unless stop() comes first.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    /**
     * Ignored here; the SDK's client applies the coordinate type, GPS use and scan span.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        final BDLocation fix = readFix();
        started = true;
        // One fix per start(), radius and direction at zero; the SDK keeps reporting at the scan
        // span.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    if (started) {
                        listener.onReceiveLocation(fix);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation readFix() {
        Properties p = new Properties();
        try (Reader in = new InputStreamReader(LocationClient.class.getResourceAsStream("location.properties"),
                StandardCharsets.UTF_8)) {
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("location.properties unreadable", e);
        }
        BDLocation fix = new BDLocation();
        fix.setLatitude(Double.parseDouble(p.getProperty("latitude")));
        fix.setLongitude(Double.parseDouble(p.getProperty("longitude")));
        fix.setProvince(p.getProperty("province"));
        fix.setCity(p.getProperty("city"));
        fix.setDistrict(p.getProperty("district"));
        fix.setAddrStr(p.getProperty("address"));
        return fix;
    }
}
