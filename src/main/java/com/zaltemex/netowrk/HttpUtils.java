package com.zaltemex.netowrk;

import com.zaltemex.tools.JSONUtil;

import java.util.List;

/**
 * A server reply: its raw text, and values read from it by dotted path (see JSONUtil).
 */
public class HttpUtils {
    private final String responseStr;
    private final JSONUtil json;

    public HttpUtils(String responseStr) {
        this.responseStr = responseStr;
        this.json = new JSONUtil(responseStr);
    }

    public String getResponseStr() {
        return responseStr;
    }

    public <T> T getObject(Class<T> cls, String path) {
        return json.getObject(cls, path);
    }

    public <T> List<T> getList(Class<T> cls, String path) {
        return json.getList(cls, path);
    }

    JSONUtil getJson() {
        return json;
    }
}
