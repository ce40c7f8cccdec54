/*
 * Holds one fence record: its own id and name, the device it belongs to by id and VIN, the
 * address, the centre coordinates and the radius. Every field except fence_id has a setter, so a
 * fence can be edited in place.
 */
package com.fenlarix.qz.client.intellikeeper.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;

/**
 * An electric fence: a circle of fence_length metres around latitude/longitude for one device.
 * Filled from the server reply by field name, so the fields are named after its JSON keys.
 */
public class ElectrictFenceEntity extends DataSupport implements Serializable {
    /**
     * Read-only here; it identifies the fence and comes only from the reply.
     */
    private int fence_id;
    private String fence_name;
    private int eq_id;
    private String eq_vin;
    private String address;
    /**
     * Latitude, longitude and fence_length are kept as strings, so any numeric use must parse them
     * and cope with a null or malformed value.
     */
    private String latitude;
    private String longitude;
    private String fence_length;

    public int getFence_id() {
        return fence_id;
    }

    public String getFence_name() {
        return fence_name;
    }

    public void setFence_name(String fence_name) {
        this.fence_name = fence_name;
    }

    public int getEq_id() {
        return eq_id;
    }

    public void setEq_id(int eq_id) {
        this.eq_id = eq_id;
    }

    public String getEq_vin() {
        return eq_vin;
    }

    public void setEq_vin(String eq_vin) {
        this.eq_vin = eq_vin;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getFence_length() {
        return fence_length;
    }

    public void setFence_length(String fence_length) {
        this.fence_length = fence_length;
    }
}
