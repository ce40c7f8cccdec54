package com.fenlarix.qz.client.me.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;

/**
 * A points log entry; points is negative when spent. Filled from the server reply by field
 * name, so the fields are named after its JSON keys.
 */
public class PointEntity extends DataSupport implements Serializable {
    private String logTime;
    private String remark;
    private int points;

    public String getLogTime() {
        return logTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getPoints() {
        return points;
    }
}
