package com.fenlarix.qz.client.home.entity;

import java.io.Serializable;

/**
 * A district of the address picker: a CityBean without children.
 */
public class DistrictBean extends CityBean implements Serializable {
}
