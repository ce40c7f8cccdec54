// Stand-in for the usage-statistics SDK's StatService: reports nothing, every call is a no-op.
package com.baidu.mobstat;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class StatService {
    private StatService() {
    }

    public static void setDebugOn(boolean debugOn) {
    }

    public static void setAppKey(String appKey) {
    }

    public static void setStartType(boolean autoStart) {
    }

    public static void autoTrace(Context context) {
    }

    public static void setUserId(Context context, String userId) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    /**
     * The SDK installs the given client on the web view; here the view is left without it.
     */
    public static void trackWebView(Context context, WebView webView, WebChromeClient client) {
    }
}
