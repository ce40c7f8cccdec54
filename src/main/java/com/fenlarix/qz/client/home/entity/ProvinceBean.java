package com.fenlarix.qz.client.home.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;
import java.util.List;

/**
 * A province of the address picker (province2.json) with its cities.
 */
public class ProvinceBean extends DataSupport implements Serializable {
    private int value;
    private String text;
    private List<CityBean> children;

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public List<CityBean> getChildren() {
        return children;
    }
}
