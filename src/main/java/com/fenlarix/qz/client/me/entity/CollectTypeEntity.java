/*
 * Describes one article category through plain getter and setter pairs. Besides the category
 * fields it carries an isSelect flag for list selection state, which, being non-transient, is
 * serialized along with the rest.
 */
package com.fenlarix.qz.client.me.entity;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * 文章收藏类型
 */
public class CollectTypeEntity extends DataSupport implements Serializable {

    /**
     * 文章类型ID
     */
    private int articleTypeId;
    /**
     * 类型名称
     */
    private String articleTypeName;
    /**
     * 类型编号
     */
    private String typeNo;
    /**
     * 图片
     */
    private String imgUrl;
    /**
     * 显示类型
     */
    private int showType;
    /**
     * 0：非系统 ；1： 系统
     */
    private int isSystem;
    /**
     * Adapter中使用，保存状态
     */
    private boolean isSelect;

    public int getArticleTypeId() {
        return articleTypeId;
    }

    public void setArticleTypeId(int articleTypeId) {
        this.articleTypeId = articleTypeId;
    }

    public String getArticleTypeName() {
        return articleTypeName;
    }

    public void setArticleTypeName(String articleTypeName) {
        this.articleTypeName = articleTypeName;
    }

    public String getTypeNo() {
        return typeNo;
    }

    public void setTypeNo(String typeNo) {
        this.typeNo = typeNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * Stores any int; the setter does not check the 0/1 meaning given in the field's comment.
     */
    public int getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(int isSystem) {
        this.isSystem = isSystem;
    }

    /**
     * The accessors are named getSelect and setSelect, so bean-style tools see the property as
     * select, not isSelect.
     */
    public boolean getSelect() {
        return isSelect;
    }

    /**
     * The flag defaults to false on a new instance, so nothing starts selected.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }



}
