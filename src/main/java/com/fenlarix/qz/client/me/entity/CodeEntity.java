package com.fenlarix.qz.client.me.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;

/**
 * A help manual topic. Filled from the server reply by field name, so the fields are named
 * after its JSON keys.
 */
public class CodeEntity extends DataSupport implements Serializable {
    private int codeId;
    private String codeName;

    public int getCodeId() {
        return codeId;
    }

    public String getCodeName() {
        return codeName;
    }
}
