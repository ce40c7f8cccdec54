/*
 * Storable banner record with a primary-key id and public text fields for name, description, type,
 * link and image URL.
 */
package com.fenlarix.qz.client.home.entity;

import com.zaltemex.db.litepal.annotation.Primarykey;
import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

public class Banners extends DataSupport implements Serializable {
    @Primarykey
    public int id ;
    public String name ;
    public String desc ;
    public String type ;
    public String linkUrl ;
    public String imgUrl ;
}
