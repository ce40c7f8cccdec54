/*
 * Carries the signed-in member's profile as one Serializable object, so it can be passed whole
 * through an Intent or a Bundle. It is read-only except for the real name, photo, ID card,
 * password and usern.
 */
package com.fenlarix.qz.client.login.model;

import java.io.Serializable;

/**
 * The signed-in member. Filled from the server reply by field name, so the fields are named
 * after its JSON keys. password and usern are set by the app only.
 */
public class UserModel implements Serializable {
    private int id;
    private String mobile;
    private String mbrRealName;
    private String realName;
    private String imgUrl;
    private String idCard;
    private String identifyName;
    /**
     * availPoints and couponIsRead are ints, so each is 0 when its key is missing from the reply.
     */
    private int availPoints;
    private int couponIsRead;
    /**
     * password and usern have no getters in this class. As non-transient fields, they are still
     * part of its serialized form.
     */
    private String password;
    private String usern;

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMbrRealName() {
        return mbrRealName;
    }

    public void setMbrRealName(String mbrRealName) {
        this.mbrRealName = mbrRealName;
    }

    public String getRealName() {
        return realName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdentifyName() {
        return identifyName;
    }

    public int getAvailPoints() {
        return availPoints;
    }

    public int getCouponIsRead() {
        return couponIsRead;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsern(String usern) {
        this.usern = usern;
    }
}
