package com.fenlarix.qz.client.home.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;

/**
 * A work posting shown in the home carousel. Filled from the server reply by field name, so
 * the fields are named after its JSON keys.
 */
public class WorkEntity extends DataSupport implements Serializable {
    private int id;
    private String title;
    private String content;
    private String pubDate;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPubDate() {
        return pubDate;
    }
}
