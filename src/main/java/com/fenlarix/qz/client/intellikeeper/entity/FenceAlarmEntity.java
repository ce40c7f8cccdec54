/*
 * Holds a single record of six fields through getter and setter pairs, inheriting from DataSupport
 * and implementing Serializable. The four int fields default to 0 until set, and the two Strings
 * default to null.
 */
package com.fenlarix.qz.client.intellikeeper.entity;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

public class FenceAlarmEntity extends DataSupport implements Serializable {
    private int warn_id;
    private int fence_id;
    private String warn_date;
    private String warn_msg;
    private int mbr_id;
    /**
     * is_read is an int rather than a boolean, and the setter accepts any value. Code that treats
     * it as a flag must decide for itself how to read values other than 0 and 1.
     */
    private int is_read;

    public int getWarn_id() {
        return warn_id;
    }

    public void setWarn_id(int warn_id) {
        this.warn_id = warn_id;
    }

    public int getFence_id() {
        return fence_id;
    }

    public void setFence_id(int fence_id) {
        this.fence_id = fence_id;
    }

    public String getWarn_date() {
        return warn_date;
    }

    public void setWarn_date(String warn_date) {
        this.warn_date = warn_date;
    }

    public String getWarn_msg() {
        return warn_msg;
    }

    public void setWarn_msg(String warn_msg) {
        this.warn_msg = warn_msg;
    }

    public int getMbr_id() {
        return mbr_id;
    }

    public void setMbr_id(int mbr_id) {
        this.mbr_id = mbr_id;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }
}
