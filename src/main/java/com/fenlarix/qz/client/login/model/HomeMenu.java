package com.fenlarix.qz.client.login.model;

/**
 * A home menu entry: its name, the page it opens and its icon (an upload path). Filled from
 * the server reply by field name, so the fields are named after its JSON keys.
 */
public class HomeMenu {
    private String func_name;
    private String app_url;
    private String img_url;

    public String getFunc_name() {
        return func_name;
    }

    public String getApp_url() {
        return app_url;
    }

    public String getImg_url() {
        return img_url;
    }
}
