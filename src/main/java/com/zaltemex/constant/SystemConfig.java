package com.zaltemex.constant;

import com.zaltemex.application.JrApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings read from the asset config.properties, e.g. sys.url.root, the server's base URL.
 */
public class SystemConfig {
    private static Properties properties;

    public static synchronized String get(String key) {
        if (properties == null) {
            Properties loaded = new Properties();
            try (InputStream in = JrApp.getContext().getAssets().open("config.properties")) {
                loaded.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            properties = loaded;
        }
        return properties.getProperty(key);
    }

    /**
     * The server's base URL (scheme, host and port, no trailing slash): API paths, pages and
     * /upload/ files are all joined to it.
     */
    public static String getFullUrl() {
        return get("sys.url.root");
    }
}
