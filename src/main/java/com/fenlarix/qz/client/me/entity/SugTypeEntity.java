package com.fenlarix.qz.client.me.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;

/**
 * A feedback type. Filled from the server reply by field name, so the fields are named after
 * its JSON keys.
 */
public class SugTypeEntity extends DataSupport implements Serializable {
    private int type_id;
    private String type_name;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }
}
