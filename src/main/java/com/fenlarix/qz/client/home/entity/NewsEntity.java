/*
 * Bean for one article, built in HomeBiz.getDatas from data.data.article. Fields are private and
 * keep their snake_case names. Each field has a getter and setter named after it, so a renamed
 * field needs renamed accessors too.
 */
package com.fenlarix.qz.client.home.entity;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * Extends DataSupport and is Serializable, like the other home entities, so instances can be
 * written with Java serialization.
 */
public class NewsEntity extends DataSupport implements Serializable {

    /**
     * 新闻id
     */
    private int article_id;

    /**
     * 新闻名称
     */
    private String article_title;

    /**
     * The text fields below stay null until a setter or the response parser fills them.
     */
    private String page_description;
    private String article_content;
    private String img_url;
    /**
     * An int like article_id, so it reads as 0 when it was never set.
     */
    private int article_type_id;
    /**
     * Kept apart from img_url; nothing in this class links the two values.
     */
    private String link_url;

    /**
     * 获取新闻id
     */
    public int getArticle_id() {
        return article_id;
    }

    /**
     * 设置新闻id
     */
    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    /**
     * 获取新闻名称
     */
    public String getArticle_title() {
        return article_title;
    }

    /**
     * 设置新闻名称
     */
    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getPage_description() {
        return page_description;
    }

    public void setPage_description(String page_description) {
        this.page_description = page_description;
    }

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getArticle_type_id() {
        return article_type_id;
    }

    public void setArticle_type_id(int article_type_id) {
        this.article_type_id = article_type_id;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}
