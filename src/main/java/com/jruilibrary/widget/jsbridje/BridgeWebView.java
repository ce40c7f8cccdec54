package com.jruilibrary.widget.jsbridje;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a message bridge to its pages. After each page load the view injects a script
 * that defines window.JrBridge: callHandler(name, data, callback), send(data, callback),
 * registerHandler(name, function(data, respond)), and _handleMessageFromNative(json) for the app.
 * <p>
 * A page message reaches the app as a navigation, caught in this view's own WebViewClient
 * (shouldOverrideUrlLoading), to
 * <pre>jrbridge://message?URL-encoded-JSON</pre>
 * where the JSON (UTF-8, every member optional) is either a message
 * {"handlerName":"askMemberInfo","data":"...","callbackId":"cb_1"} or the page's reply to
 * callHandler {"responseId":"native_1","responseData":"..."}. A message goes to the handler
 * registered for its name, else to the default handler with its name; one without a name goes to
 * the default handler's handler(data, cb). Any other navigation goes to the default handler's
 * urlHandler and is not followed. A message with a callbackId gets the answer given to its
 * CallBackFunction back as {"responseId":callbackId,"responseData":answer}.
 */
public class BridgeWebView extends WebView {
    private static final String TAG = "BridgeWebView";
    public static final String MESSAGE_URL = "jrbridge://message?";
    private static final String SCRIPT = "javascript:(function(){if(window.JrBridge)return;var seq=0,cbs={},hs={};"
            + "function post(m){var f=document.createElement('iframe');f.style.display='none';"
            + "f.src='" + MESSAGE_URL + "'+encodeURIComponent(JSON.stringify(m));document.documentElement.appendChild(f);"
            + "setTimeout(function(){f.parentNode.removeChild(f)},500);}"
            + "window.JrBridge={callHandler:function(n,d,cb){var m={data:d};if(n)m.handlerName=n;"
            + "if(cb){m.callbackId='cb_'+(++seq);cbs[m.callbackId]=cb;}post(m);},"
            + "send:function(d,cb){this.callHandler(null,d,cb);},registerHandler:function(n,h){hs[n]=h;},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);if(m.responseId){var c=cbs[m.responseId];"
            + "delete cbs[m.responseId];if(c)c(m.responseData);return;}var h=hs[m.handlerName];"
            + "if(h)h(m.data,function(r){if(m.callbackId)post({responseId:m.callbackId,responseData:r});});}};"
            + "document.dispatchEvent(new Event('JrBridgeReady'));})()";
    private static final CallBackFunction NO_ANSWER = new CallBackFunction() {
        @Override
        public void onCallBack(String data) {
        }
    };

    private final Map<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();
    /** The answers that callHandler waits for, by the callbackId sent to the page. */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<String, CallBackFunction>();
    private BridgeHandler defaultHandler;
    private int seq;

    @SuppressLint("SetJavaScriptEnabled")
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(request.getUrl().toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadUrl(SCRIPT);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /**
     * Sends data to the page's handler of that name; callback (may be null) gets the page's reply.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        try {
            JSONObject message = new JSONObject();
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callback != null) {
                String id = "native_" + (++seq);
                responseCallbacks.put(id, callback);
                message.put("callbackId", id);
            }
            sendToPage(message);
        } catch (JSONException e) {
            Log.e(TAG, "callHandler " + handlerName, e);
        }
    }

    private void sendToPage(JSONObject message) {
        loadUrl("javascript:JrBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ")");
    }

    /**
     * Without a default handler an ordinary link is followed as usual.
     */
    private boolean handleUrl(String url) {
        if (!url.startsWith(MESSAGE_URL)) {
            if (defaultHandler == null) {
                return false;
            }
            defaultHandler.urlHandler(url, NO_ANSWER);
            return true;
        }
        try {
            JSONObject message = new JSONObject(URLDecoder.decode(url.substring(MESSAGE_URL.length()), "UTF-8"));
            String responseId = text(message, "responseId");
            if (responseId != null) {
                CallBackFunction callback = responseCallbacks.remove(responseId);
                if (callback != null) {
                    callback.onCallBack(text(message, "responseData"));
                }
                return true;
            }
            dispatch(text(message, "handlerName"), text(message, "data"), text(message, "callbackId"));
        } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
            Log.e(TAG, "bridge message " + url, e);
        }
        return true;
    }

    private void dispatch(String name, String data, final String callbackId) throws JSONException {
        CallBackFunction answer = callbackId == null ? NO_ANSWER : new CallBackFunction() {
            @Override
            public void onCallBack(String response) {
                try {
                    sendToPage(new JSONObject().put("responseId", callbackId).put("responseData", response));
                } catch (JSONException e) {
                    Log.e(TAG, "answer " + callbackId, e);
                }
            }
        };
        // A missing data member arrives as "", so handlers may call data.contains(...).
        data = data == null ? "" : data;
        BridgeHandler handler = name == null ? null : handlers.get(name);
        if (handler != null) {
            handler.handler(name, data, answer);
        } else if (defaultHandler != null) {
            if (name != null) {
                defaultHandler.handler(name, data, answer);
            } else {
                defaultHandler.handler(data, answer);
            }
        }
    }

    /**
     * The member as text (an object or number in its JSON form); null when missing or null.
     */
    private static String text(JSONObject object, String key) {
        return object.isNull(key) ? null : object.opt(key).toString();
    }
}
