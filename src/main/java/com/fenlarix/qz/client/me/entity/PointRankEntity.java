/*
 * Holds one member's entry for the points ranking: id, image URL, real name and two point totals,
 * each with a plain getter and setter.
 */
package com.fenlarix.qz.client.me.entity;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * 排行榜
 */
public class PointRankEntity extends DataSupport implements Serializable {

    private int mbrId;
    private String mbrImgUrl;
    private String mbrRealName;
    /**
     * availPoints and totalPoints are separate ints; nothing here checks that available points
     * stay at or below the total, and no rank position is computed.
     */
    private int availPoints;//	个人可用积分
    private int totalPoints;// 个人总积分

    public int getMbrId() {
        return mbrId;
    }

    public void setMbrId(int mbrId) {
        this.mbrId = mbrId;
    }

    public String getMbrImgUrl() {
        return mbrImgUrl;
    }

    public void setMbrImgUrl(String mbrImgUrl) {
        this.mbrImgUrl = mbrImgUrl;
    }

    public String getMbrRealName() {
        return mbrRealName;
    }

    public void setMbrRealName(String mbrRealName) {
        this.mbrRealName = mbrRealName;
    }

    public int getAvailPoints() {
        return availPoints;
    }

    public void setAvailPoints(int availPoints) {
        this.availPoints = availPoints;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

}
