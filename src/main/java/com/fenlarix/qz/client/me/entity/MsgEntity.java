package com.fenlarix.qz.client.me.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;

/**
 * A message to the member; status true once read. Filled from the server reply by field name,
 * so the fields are named after its JSON keys.
 */
public class MsgEntity extends DataSupport implements Serializable {
    private int id;
    private String title;
    private String content;
    private String sendDate;
    private boolean status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSendDate() {
        return sendDate;
    }

    public boolean getStatus() {
        return status;
    }
}
