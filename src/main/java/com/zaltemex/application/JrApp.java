package com.zaltemex.application;

import android.app.Application;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.zaltemex.cache.OwnCache;
import com.zaltemex.constant.SystemConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base application of the in-house libraries: the process-wide context, the shared cache and the
 * session cookies that HttpAsynTask and FileUpload receive and send back.
 */
public class JrApp extends Application {
    private static JrApp instance;
    /**
     * Cookie name to value, filled from every Set-Cookie header and sent back with each request.
     */
    public static Map<String, String> cookieStore = new ConcurrentHashMap<String, String>();
    private OwnCache ownCache;

    /**
     * Null until onCreate has run.
     */
    public static JrApp getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ownCache = new OwnCache(64);
    }

    public OwnCache getOwnCache() {
        return ownCache;
    }

    /**
     * The screen that offLine returns to.
     */
    public void setLoginPage(Class cls) {
        getOwnCache().setLoginPage(cls);
    }

    /**
     * Copies the session cookies into the WebView cookie store, before the page at url loads. They
     * are stored for the app's server (sys.url.root) alone, whatever page url is.
     */
    public void syncCookie(WebView webView, String url) {
        try {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeAllCookie();
            for (Map.Entry<String, String> entry : cookieStore.entrySet()) {
                cookieManager.setCookie(SystemConfig.getFullUrl(), entry.getKey() + "=" + entry.getValue());
            }
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
