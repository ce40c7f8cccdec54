package com.jruilibrary.widget.jsbridje;

import org.json.JSONException;

/**
 * Receives what a page of a BridgeWebView sends (see BridgeWebView for the dispatch rules).
 */
public interface BridgeHandler {
    /**
     * A message the page sent without a handler name.
     */
    void handler(String data, CallBackFunction function);

    /**
     * A message the page sent to a handler name.
     */
    void handler(String handlerName, String data, CallBackFunction function) throws JSONException;

    /**
     * An ordinary link the page navigated to; the WebView does not follow it by itself.
     */
    void urlHandler(String url, CallBackFunction function);
}
