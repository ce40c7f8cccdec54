/*
 * Holds one help-manual article as flat fields with matching getters and setters and no logic of
 * its own. It extends DataSupport and is Serializable, so every field is included when an instance
 * is serialized.
 */
package com.fenlarix.qz.client.me.entity;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * 帮助手册信息
 */
public class HelpBookEntity extends DataSupport implements Serializable {

    /**
     * typeName and typeId are set independently; nothing keeps the name in step with the id.
     */
    private String typeName;
    private String imgUrl;
    /**
     * The publishing window is kept as strings, unparsed and unchecked for order.
     */
    private String pubStartTime;
    private String pubEndTime;
    private String manualTitle;//手册标题
    private int manualId;//手册Id
    private int typeId;//typeId
    /**
     * The manual body is plain text, like the page keywords and description beside it; no
     * formatting or trimming happens here.
     */
    private String manualContent;
    private String pageKeywords;
    private String pageDescription;
    /**
     * An int flag rather than a boolean; the setter stores any value given.
     */
    private int isPub;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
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

    public int getIsPub() {
        return isPub;
    }

    public void setIsPub(int isPub) {
        this.isPub = isPub;
    }

    public String getPubEndTime() {
        return pubEndTime;
    }

    public void setPubEndTime(String pubEndTime) {
        this.pubEndTime = pubEndTime;
    }

    public String getPageKeywords() {
        return pageKeywords;
    }

    public void setPageKeywords(String pageKeywords) {
        this.pageKeywords = pageKeywords;
    }

    public String getManualTitle() {
        return manualTitle;
    }

    public void setManualTitle(String manualTitle) {
        this.manualTitle = manualTitle;
    }

    public int getManualId() {
        return manualId;
    }

    public void setManualId(int manualId) {
        this.manualId = manualId;
    }

    public String getManualContent() {
        return manualContent;
    }

    public void setManualContent(String manualContent) {
        this.manualContent = manualContent;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getPageDescription() {
        return pageDescription;
    }

    public void setPageDescription(String pageDescription) {
        this.pageDescription = pageDescription;
    }

}
