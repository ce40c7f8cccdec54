/*
 * Wraps one geocoder result. Both coordinates arrive in one string, longitude first, and must be
 * split at the comma.
 */
package com.fenlarix.qz.client.intellikeeper.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;

/**
 * A geocoder match; location is "longitude,latitude".
 */
public class SearchAddr extends DataSupport implements Serializable {
    private String location;

    public String getLocation() {
        return location;
    }
}
