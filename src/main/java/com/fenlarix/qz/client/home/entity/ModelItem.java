package com.fenlarix.qz.client.home.entity;

/**
 * A fixed home menu entry: icon resource and name.
 */
public class ModelItem {
    private int img;
    private String name;

    public ModelItem(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
