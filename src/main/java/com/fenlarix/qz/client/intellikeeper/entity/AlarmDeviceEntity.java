/*
 * Holds one record of eight text fields, each reached only through its getter and setter pair,
 * with no logic, validation or conversion between them. The class inherits from DataSupport and
 * implements Serializable, so instances can travel through Java serialization. Every field is a
 * String, so nothing here enforces a format, and an unset field stays null.
 */
package com.fenlarix.qz.client.intellikeeper.entity;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

public class AlarmDeviceEntity extends DataSupport implements Serializable {
    private String spn;
    private String failureDes;
    private String address;
    /**
     * Longitude and latitude are stored as text, not numbers; a caller that needs coordinates must
     * parse lng and lat itself and handle null or non-numeric values.
     */
    private String lng;
    private String lat;
    private String failureCode;
    private String fmi;
    private String startTime;

    public String getSpn() {
        return spn;
    }

    public void setSpn(String spn) {
        this.spn = spn;
    }

    public String getFailureDes() {
        return failureDes;
    }

    public void setFailureDes(String failureDes) {
        this.failureDes = failureDes;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFailureCode() {
        return failureCode;
    }

    public void setFailureCode(String failureCode) {
        this.failureCode = failureCode;
    }

    public String getFmi() {
        return fmi;
    }

    public void setFmi(String fmi) {
        this.fmi = fmi;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
