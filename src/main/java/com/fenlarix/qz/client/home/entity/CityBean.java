/*
 * Holds one node of the address tree: a numeric value, its display text and nested nodes. Both
 * constructors leave children null, and no setter here fills it.
 */
package com.fenlarix.qz.client.home.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;
import java.util.List;

/**
 * A city of the address picker (province2.json); its children are districts.
 */
public class CityBean extends DataSupport implements Serializable {
    private int value;
    private String text;
    private List<CityBean> children;

    public CityBean() {
    }

    public CityBean(int value, String text) {
        this.value = value;
        this.text = text;
    }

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
