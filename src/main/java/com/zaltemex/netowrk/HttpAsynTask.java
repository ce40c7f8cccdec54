package com.zaltemex.netowrk;

import android.os.AsyncTask;

import com.google.gson.JsonElement;
import com.zaltemex.application.JrApp;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the server. A path starting with "http" is used as is, any other is joined to
 * sys.url.root. Parameters are form-encoded: in the query for GET (the default), in the body for
 * POST. The request and the HandleResponse run off the main thread; the RequestCall is called on
 * it: success with the result object, or failed for a network error, a non-2xx status, a body
 * that is not JSON, or a reply whose "success" is false. A reply without "success" counts as
 * success. Session cookies are kept in JrApp.cookieStore and sent back with every request.
 */
public class HttpAsynTask extends AsyncTask<Void, Void, JRDataResult> {
    public static final boolean POST = true;
    private static final String NETWORK_ERROR = "网络连接失败，请稍后重试";
    private static final String PARSE_ERROR = "数据解析失败";

    private final String url;
    private final boolean post;
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private RequestCall requestCall;
    private HandleResponse handleResponse;
    private HttpUtils client;
    private String failMessage;
    private int failCode;

    public HttpAsynTask(String url) {
        this(url, false);
    }

    /**
     * @param post true (POST) sends the parameters in the body
     */
    public HttpAsynTask(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    /**
     * A later value for the same key replaces the earlier one; null is sent as "".
     */
    public void putParam(String key, Object value) {
        params.put(key, value == null ? "" : String.valueOf(value));
    }

    public void setHttpRequestCall(RequestCall requestCall) {
        this.requestCall = requestCall;
    }

    public void setHandleResponse(HandleResponse handleResponse) {
        this.handleResponse = handleResponse;
    }

    /**
     * The reply being handled; null before it has arrived.
     */
    public HttpUtils getClient() {
        return client;
    }

    @Override
    protected JRDataResult doInBackground(Void... voids) {
        try {
            String query = encode(params);
            String address = url.startsWith("http") ? url : SystemConfig.get("sys.url.root") + url;
            if (!post && !query.isEmpty()) {
                address += (address.contains("?") ? "&" : "?") + query;
            }
            HttpURLConnection connection = open(address);
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.getBytes("UTF-8"));
                }
            }
            int status = connection.getResponseCode();
            client = new HttpUtils(readBody(connection));
            keepCookies(connection);
            if (!client.getJson().isJson()) {
                return fail(status / 100 == 2 ? PARSE_ERROR : NETWORK_ERROR, status);
            }
            JsonElement success = client.getJson().getElement("success");
            if (status / 100 != 2 || (success != null && !success.getAsBoolean())) {
                String message = client.getObject(String.class, "message");
                Integer code = codeOf(client);
                return fail(message == null ? NETWORK_ERROR : message, code == null ? status : code);
            }
            JRDataResult result = new JRDataResult();
            return handleResponse == null ? result : handleResponse.putResponse(result, client);
        } catch (IOException e) {
            return fail(NETWORK_ERROR, -1);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return fail(PARSE_ERROR, -1);
        }
    }

    private JRDataResult fail(String message, int code) {
        failMessage = message;
        failCode = code;
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(JRDataResult result) {
        if (requestCall == null) {
            return;
        }
        if (failMessage != null) {
            requestCall.failed(failMessage, failCode);
        } else {
            requestCall.success(result == null ? null : result.getResultObject());
        }
    }

    private static Integer codeOf(HttpUtils reply) {
        try {
            Integer code = reply.getObject(Integer.class, "code");
            return code != null ? code : reply.getObject(Integer.class, "errorCode");
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String encode(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * A connection to address that carries the session cookies (FileUpload uses it too).
     */
    public static HttpURLConnection open(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        StringBuilder cookies = new StringBuilder();
        for (Map.Entry<String, String> e : JrApp.cookieStore.entrySet()) {
            cookies.append(cookies.length() > 0 ? "; " : "").append(e.getKey()).append('=').append(e.getValue());
        }
        if (cookies.length() > 0) {
            connection.setRequestProperty("Cookie", cookies.toString());
        }
        return connection;
    }

    /**
     * Stores each Set-Cookie of the reply; one that expires at once (Max-Age=0) removes it.
     */
    public static void keepCookies(HttpURLConnection connection) {
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            // header names are case-insensitive ("Set-cookie" from some servers)
            if ("Set-Cookie".equalsIgnoreCase(field.getKey())) {
                for (String header : field.getValue()) {
                    keepCookie(header);
                }
            }
        }
    }

    private static void keepCookie(String header) {
        String[] parts = header.split(";");
        int eq = parts[0].indexOf('=');
        if (eq <= 0) {
            return;
        }
        String name = parts[0].substring(0, eq).trim();
        if (header.toLowerCase().replace(" ", "").contains("max-age=0")) {
            JrApp.cookieStore.remove(name);
        } else {
            JrApp.cookieStore.put(name, parts[0].substring(eq + 1).trim());
        }
    }

    /**
     * The reply body as UTF-8 text, also for an error status.
     */
    public static String readBody(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            return "";
        }
        try (InputStream body = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = body.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
