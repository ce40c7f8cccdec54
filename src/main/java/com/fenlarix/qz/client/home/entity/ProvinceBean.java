package com.fenlarix.qz.client.home.entity;

/**
 * A province of the address picker (province2.json): value, text and its cities as children.
 */
public class ProvinceBean extends CityBean {
}
