/*
 * Carries one favourited article as plain private fields, each read and written through its own
 * getter and setter, with no checks or derived values. It extends DataSupport and implements
 * Serializable, and since no field is transient, every field here, thumbsUp included, goes along
 * when an instance is serialized.
 */
package com.fenlarix.qz.client.me.entity;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * 文章收藏信息
 */
public class CollectEntity extends DataSupport implements Serializable {

    private int articleId;
    /**
     * Shares its name and int type with CollectTypeEntity.articleTypeId, but no code here resolves
     * one to the other.
     */
    private int articleTypeId;//typeId
    private String articleTitle;
    private String pageKeywords;
    private String pageDescription;
    /**
     * clicktimes, viewTimes and upNum are independent counters; their setters store any int,
     * negatives included.
     */
    private int clicktimes;
    private int viewTimes;
    private int upNum;
    private String imgUrl;
    private String articleContent;
    /**
     * The publication window is held as raw strings; nothing here parses them or checks that the
     * start comes before the end.
     */
    private String pubStartTime;
    private String pubEndTime;

    /**
     * isUp and isFav are int flags, not booleans; any int value is accepted and stored as given.
     */
    private int isUp;
    private int isFav;

    public int getUpNum() {
        return upNum;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public String getPageKeywords() {
        return pageKeywords;
    }

    public void setPageKeywords(String pageKeywords) {
        this.pageKeywords = pageKeywords;
    }

    public int getArticleTypeId() {
        return articleTypeId;
    }

    public void setArticleTypeId(int articleTypeId) {
        this.articleTypeId = articleTypeId;
    }


    /**
     * thumbsUp is stored separately from upNum, and neither setter updates the other.
     */
    private int thumbsUp;//点赞数量

    public int getThumbsUp() {
        return thumbsUp;
    }

    public void setThumbsUp(int thumbsUp) {
        this.thumbsUp = thumbsUp;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPubStartTime() {
        return pubStartTime;
    }

    public void setPubStartTime(String pubStartTime) {
        this.pubStartTime = pubStartTime;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public int getClicktimes() {
        return clicktimes;
    }

    public void setClicktimes(int clicktimes) {
        this.clicktimes = clicktimes;
    }

    public int getViewTimes() {
        return viewTimes;
    }

    public void setViewTimes(int viewTimes) {
        this.viewTimes = viewTimes;
    }

    public String getPubEndTime() {
        return pubEndTime;
    }

    public void setPubEndTime(String pubEndTime) {
        this.pubEndTime = pubEndTime;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public int getIsUp() {
        return isUp;
    }

    public void setIsUp(int isUp) {
        this.isUp = isUp;
    }

    public String getPageDescription() {
        return pageDescription;
    }

    public void setPageDescription(String pageDescription) {
        this.pageDescription = pageDescription;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

}
