package com.fenlarix.qz.client.home.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;

/**
 * A home notice. Filled from the server reply by field name, so the fields are named after its
 * JSON keys.
 */
public class NoticeEntity extends DataSupport implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
