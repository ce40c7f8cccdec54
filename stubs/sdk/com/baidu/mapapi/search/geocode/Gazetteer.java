// Stand-in for the geocoding service's place data: the class-path resource geo.properties
// (UTF-8, "place name=lat,lng"), shared by the GeoCoder stand-in and the backend replacement.
package com.baidu.mapapi.search.geocode;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class Gazetteer {
    private static Properties places;

    private Gazetteer() {
    }

    /**
     * {lat, lng} of the longest place name contained in the address (between names of equal
     * length, the one that comes later, i.e. the smaller place), or null if none is.
     */
    public static double[] find(String address) {
        if (address == null) {
            return null;
        }
        Properties all = places();
        String best = null;
        for (String name : all.stringPropertyNames()) {
            if (address.contains(name) && (best == null || name.length() > best.length()
                    || name.length() == best.length() && address.lastIndexOf(name) > address.lastIndexOf(best))) {
                best = name;
            }
        }
        if (best == null) {
            return null;
        }
        String[] latLng = all.getProperty(best).split(",");
        return new double[]{Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim())};
    }

    private static synchronized Properties places() {
        if (places == null) {
            Properties loaded = new Properties();
            try (Reader in = new InputStreamReader(Gazetteer.class.getResourceAsStream("/geo.properties"),
                    StandardCharsets.UTF_8)) {
                loaded.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("geo.properties unreadable", e);
            }
            places = loaded;
        }
        return places;
    }
}
