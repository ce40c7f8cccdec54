package com.fenlarix.qz.client.intellikeeper.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;

/**
 * An overload alarm of a device. Filled from the server reply by field name, so the fields are
 * named after its JSON keys.
 */
public class WeightDeviceEntity extends DataSupport implements Serializable {
    private String alarmDescription;

    public String getAlarmDescription() {
        return alarmDescription;
    }
}
