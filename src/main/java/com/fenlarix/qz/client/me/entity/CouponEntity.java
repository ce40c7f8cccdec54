/*
 * Holds one coupon record as flat fields with a plain getter and setter each; no method computes,
 * validates or converts anything. Scores are ints, while times, the exchange scale and codes stay
 * strings.
 */
package com.fenlarix.qz.client.me.entity;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * 我的优惠券
 */
public class CouponEntity extends DataSupport implements Serializable {

    /**
     * couponId is an int and couponNo a String; both are kept, and neither is derived from the
     * other.
     */
    private int couponId;//优惠券编号
    private String couponNo;//优惠券编号
    private int couponType;//优惠券类型
    private String couponTypeName;//优惠券类型名称
    /**
     * minScore and addScore are independent ints; nothing here compares any score with minScore.
     */
    private int minScore;//最小分数
    private int addScore;//增加分数
    private String couponTitle;//优惠券标题
    /**
     * Kept as text, so whatever ratio format arrives is stored unparsed.
     */
    private String exchangeScale;//兑换比例
    private String content;//优惠券内容
    /**
     * isShow and isUse hold 0 or 1 according to their comments, but the setters accept any int.
     */
    private int isShow;//是否显示(0:不显示; 1:显示)
    private int isUse;//是否已使用(0:未使用; 1:已使用)
    /**
     * limitDays, exchangeTime and overdueTime are stored separately; no code here derives the
     * overdue time from the other two.
     */
    private int limitDays;//可使用天数
    private String firstCode;//广告码
    private String exchangeTime;//兑换时间
    private String overdueTime;//过期时间
    /**
     * The sign is stored exactly as set, so setExchangeScore(-50) keeps -50; nothing in this class
     * applies it to a balance.
     */
    private int exchangeScore;//兑换分数:-添加减去分数，+添加加上分数
    /**
     * mbrId and logId are plain int references with no lookup behind them here.
     */
    private int mbrId;//会员编号
    private int logId;//积分日志编号

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public int getMinScore() {
        return minScore;
    }

    public void setMinScore(int minScore) {
        this.minScore = minScore;
    }

    public int getAddScore() {
        return addScore;
    }

    public void setAddScore(int addScore) {
        this.addScore = addScore;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getExchangeScale() {
        return exchangeScale;
    }

    public void setExchangeScale(String exchangeScale) {
        this.exchangeScale = exchangeScale;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public int getLimitDays() {
        return limitDays;
    }

    public void setLimitDays(int limitDays) {
        this.limitDays = limitDays;
    }

    public String getFirstCode() {
        return firstCode;
    }

    public void setFirstCode(String firstCode) {
        this.firstCode = firstCode;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public void setOverdueTime(String overdueTime) {
        this.overdueTime = overdueTime;
    }

    public int getExchangeScore() {
        return exchangeScore;
    }

    public void setExchangeScore(int exchangeScore) {
        this.exchangeScore = exchangeScore;
    }

    public int getMbrId() {
        return mbrId;
    }

    public void setMbrId(int mbrId) {
        this.mbrId = mbrId;
    }

    public int getLogId() {
        return logId;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }
}
