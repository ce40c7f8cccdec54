/*
 * Holds one machine record: identity (id, VIN, number, type, plate, image), driver, last located
 * address, time and coordinates, status and a flag. All of these are read-only. Only select and
 * workInfo can be set: select marks an entry in a picker, and workInfo attaches the device's work
 * data to the same object.
 */
package com.fenlarix.qz.client.intellikeeper.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;

/**
 * A device (machine) of the member. Filled from the server reply by field name, so the fields
 * are named after its JSON keys. workInfo is attached from its own reply path; select is the
 * picker's state.
 */
public class IntelliKeeperEntity extends DataSupport implements Serializable {
    private int eqId;
    private String eqVin;
    private String eqNo;
    private String eqType;
    private String eqCarNo;
    private String eqImg;
    private String driverName;
    private String driverMobile;
    private String locateAddress;
    private String locateDate;
    /**
     * Coordinates stay strings, so numeric use must parse them; a key missing from the reply
     * leaves the field null.
     */
    private String latitude;
    private String longitude;
    private String status;
    private boolean red;
    /**
     * Starts false for each new object, so nothing is preselected.
     */
    private boolean select;
    /**
     * Null until setWorkInfo is called, so readers must check it.
     */
    private DeviceWorkEntity workInfo;

    public int getEqId() {
        return eqId;
    }

    public String getEqVin() {
        return eqVin;
    }

    public String getEqNo() {
        return eqNo;
    }

    public String getEqType() {
        return eqType;
    }

    public String getEqCarNo() {
        return eqCarNo;
    }

    public String getEqImg() {
        return eqImg;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getLocateAddress() {
        return locateAddress;
    }

    public String getLocateDate() {
        return locateDate;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getStatus() {
        return status;
    }

    public boolean getRed() {
        return red;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public DeviceWorkEntity getWorkInfo() {
        return workInfo;
    }

    public void setWorkInfo(DeviceWorkEntity workInfo) {
        this.workInfo = workInfo;
    }
}
