package com.fenlarix.qz.client.intellikeeper.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;

/**
 * A member a device is shared with; id is the share record. Filled from the server reply by
 * field name, so the fields are named after its JSON keys.
 */
public class ShareUserEntity extends DataSupport implements Serializable {
    private int id;
    private String mbrRealName;
    private String mbrMobile;

    public int getId() {
        return id;
    }

    public String getMbrRealName() {
        return mbrRealName;
    }

    public String getMbrMobile() {
        return mbrMobile;
    }
}
